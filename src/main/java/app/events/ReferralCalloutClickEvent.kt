package app.events

import events.ReferralHistoryOpenEvent

/** The home feed's referral callout, tapped: it opens the referral screen, as ReferralHistoryOpenEvent does. */
data class ReferralCalloutClickEvent(val clicked: Boolean) : ReferralHistoryOpenEvent()
