/*
 * Carries a single open flag, compared by value as a data class.
 */
package app.events

data class OpenDownloadsEvent(val open: Boolean)
