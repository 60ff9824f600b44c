/*
 * Carries an optional default tag, an optional mutable tag list and a required source string.
 */
package app.events

data class OpenTagFeedFragment(var defaultTag: String?, var listOfTags: MutableList<Any>?, val source: String)
