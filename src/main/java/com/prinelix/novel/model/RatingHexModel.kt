/*
 * Pairs a rating string with a hex string; both fields are mutable.
 */
package com.prinelix.novel.model

data class RatingHexModel(
    var rating: String,
    var hex: String
)
