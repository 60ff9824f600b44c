/*
 * Immutable holder of one nullable flag, so null is distinct from false.
 */
package app.events

data class CallLikeUnlikeEvent(
    val callLikeUnlike: Boolean?
)
