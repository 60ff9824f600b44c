/*
 * Mutable data pair of a show id and a source string.
 */
package app.events

data class OpenPreviewFeedFragment(
    var showId: String,
    var source: String,
)
