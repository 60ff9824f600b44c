package app.events

data class ReferralCalloutClickEvent(val clicked: Boolean)
