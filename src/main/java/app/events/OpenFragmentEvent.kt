/*
 * Pairs a fragment tag with a nullable flag that defaults to false.
 */
package app.events

class OpenFragmentEvent(val fragmentTag: String, val enabled: Boolean? = false)
