/*
 * Carries a non-null title; events with equal titles are equal.
 */
package app.events

data class ScreenNameEvent(val title: String)
