/*
 * Carries an item id and a keep-selection flag, which defaults to false.
 */
package events

open class BottomNavigationSelectEvent(
    @JvmField val itemId: Int,
    val isKeepSelection: Boolean = false
)
