package events

import app.events.CheckoutEvent

/**
 * A deep link the app was opened with: subscribers of CheckoutEvent receive it.
 */
class DeeplinkActionEvent(link: String?) : CheckoutEvent(link)
