/*
 * Carries one share flag; as a data class, events with equal flags are equal.
 */
package app.events

data class BannerShareEvent(val share: Boolean)
