/*
 * Carries one Float speed; events with equal speeds are equal.
 */
package app.events

data class PlaybackSpeedEvent(val speed: Float)
