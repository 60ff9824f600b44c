/*
 * Enumerates the three units a measurement may be given in.
 */
package com.prinelix.novel.app.gallelio.model

enum class DisplayUnit {
    PX, DP, CSS_PX
}
