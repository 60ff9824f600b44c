/*
 * Keeps one title string private with no accessor, so no code outside the class can read it.
 */
package app.events

class TitleParams(
    private val title : String
)
