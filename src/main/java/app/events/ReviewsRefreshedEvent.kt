/*
 * Carries one refreshed flag and is compared by value.
 */
package app.events

data class ReviewsRefreshedEvent(val refreshed: Boolean)
