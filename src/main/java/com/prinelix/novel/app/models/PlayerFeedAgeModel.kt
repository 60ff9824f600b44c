/*
 * Carries a single open flag as a subtype of Data.
 */
package com.prinelix.novel.app.models

data class PlayerFeedAgeModel(
    val open: Boolean
): Data()
