/*
 * Carries the chosen platform as a non-null string, compared by value.
 */
package app.events

data class ShareEvent(val platform: String)
