/*
 * Carries the chosen minutes as an Int, compared by value.
 */
package app.events

data class SleepTimerSelectedEvent(val minutes: Int)
