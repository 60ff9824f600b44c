/*
 * Carries a single open flag as a subtype of Data.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data

data class PlayerFeedAgeModel(
    val open: Boolean
) : Data()
