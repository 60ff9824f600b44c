/*
 * Carries one resume flag and is compared by value as a data class.
 */
package app.events

data class ExploreResumeEvent(val resume: Boolean)
