/*
 * Wraps a private nullable Boolean flag that outside code cannot read directly.
 */
package app.events

data class SetInfoLightThemeImageEvent(
    private val isSet: Boolean?
)
