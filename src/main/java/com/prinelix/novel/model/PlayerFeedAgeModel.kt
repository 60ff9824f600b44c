package com.prinelix.novel.model

/**
 * Unlike the payment models, this one extends Data and has no key annotations.
 */
data class PlayerFeedAgeModel(
    val open: Boolean
) : Data()
