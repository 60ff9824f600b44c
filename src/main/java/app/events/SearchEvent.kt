/*
 * Carries a non-null query; equality compares only that query.
 */
package app.events

data class SearchEvent(val query: String)
