/*
 * Holds an open flag that can be reassigned and a fixed, non-null type string.
 */
package app.events

data class OpenSearchFragmentV2(var open : Boolean, val type: String) {

}
