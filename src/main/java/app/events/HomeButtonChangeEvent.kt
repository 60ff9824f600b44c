/*
 * Bundles a drawable id, an action string and a visibility flag, with a custom string form.
 */
package app.events

data class HomeButtonChangeEvent(
    private val drawable: Int,
    private val action: String,
    private var visible: Boolean
) {
    override fun toString(): String {
        return "HomeButtonChangeEvent(drawble=${drawable}, action=${action}, visible=${visible})"
    }

}
