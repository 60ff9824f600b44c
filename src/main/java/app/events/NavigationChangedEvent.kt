package app.events

import events.BottomNavigationEvent

/**
 * A pending navigation was set: subscribers of BottomNavigationEvent receive it.
 */
class NavigationChangedEvent : BottomNavigationEvent()
