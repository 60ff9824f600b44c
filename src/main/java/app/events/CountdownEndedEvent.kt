/*
 * Carries one Int position; events with equal positions are equal.
 */
package app.events

data class CountdownEndedEvent(val position: Int)
