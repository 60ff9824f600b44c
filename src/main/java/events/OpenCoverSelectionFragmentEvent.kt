/*
 * Carries one nullable string; data-class equality compares that string.
 */
package events

data class OpenCoverSelectionFragmentEvent(val model: String?)
