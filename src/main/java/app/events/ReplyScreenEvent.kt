/*
 * Carries one isOpen flag and is compared by value.
 */
package app.events

data class ReplyScreenEvent(val isOpen: Boolean)
