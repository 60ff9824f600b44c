package app.events

import events.LaunchShareActivityEvent

/**
 * Subscribers of LaunchShareActivityEvent receive it.
 */
class OpenShareActivityEvent : LaunchShareActivityEvent()
