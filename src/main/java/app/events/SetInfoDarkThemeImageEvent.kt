/*
 * Wraps a private nullable Boolean flag that outside code cannot read directly.
 */
package app.events

data class SetInfoDarkThemeImageEvent(
    private val isSet: Boolean?
)
