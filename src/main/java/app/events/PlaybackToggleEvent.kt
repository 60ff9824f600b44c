/*
 * Carries a single toggle flag, compared by value.
 */
package app.events

data class PlaybackToggleEvent(val toggle: Boolean)
