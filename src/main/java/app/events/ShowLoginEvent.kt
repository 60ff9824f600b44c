/*
 * Carries one show flag; events with equal flags are equal.
 */
package app.events

data class ShowLoginEvent(val show: Boolean)
