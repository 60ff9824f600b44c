/*
 * Holds one nullable comment count that can be reassigned after construction.
 */
package app.events

data class UpdateCommentsCountEvent(var commentCount: Int?) {
}
