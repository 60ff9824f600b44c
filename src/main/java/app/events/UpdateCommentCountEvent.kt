/*
 * Holds one nullable count that can be reassigned, so null counts are allowed.
 */
package app.events

data class UpdateCommentCountEvent(var count: Int?) {
}
