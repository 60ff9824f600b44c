/*
 * Carries one isVisible flag as a data class compared by value.
 */
package app.events

data class PlayerVisibilityEvent(val isVisible: Boolean)
