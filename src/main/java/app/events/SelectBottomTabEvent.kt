package app.events

import events.BottomNavigationSelectEvent

/**
 * Selects a bottom tab: subscribers of BottomNavigationSelectEvent receive it.
 */
class SelectBottomTabEvent(itemId: Int) : BottomNavigationSelectEvent(itemId)
