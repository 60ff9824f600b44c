/*
 * The flag defaults to true, so all default-built instances are equal.
 */
package events

data class OpenPlaybackSpeedControlsEvent(val open: Boolean = true)
