/*
 * Pairs a rating with a hex value, both kept as plain strings.
 */
package com.prinelix.novel.app.models

data class RatingHexModel (
        var rating: String,
        var hex: String
)
