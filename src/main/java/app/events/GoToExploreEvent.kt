/*
 * Data class whose goto flag can be reassigned after creation, while reselectTab stays fixed and
 * may be null.
 */
package app.events

data class GoToExploreEvent(
    var goto: Boolean,
    val reselectTab: Boolean?
)
