/*
 * Serializable enum naming the screens or slots where an ad can be placed.
 */
package com.prinelix.novel.app.ads.model

import java.io.Serializable

enum class AdPlacements : Serializable {
    MINI_PLAYER_BANNER,
    READER_SCREEN,
    Library_mylist,
    Library_history
}
