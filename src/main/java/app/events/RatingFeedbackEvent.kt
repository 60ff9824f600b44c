/*
 * Mutable record of an integer rating, free-text feedback and a source string.
 */
package app.events

data class RatingFeedbackEvent(
    var rating: Int,
    var feedback: String,
    var source: String
)
