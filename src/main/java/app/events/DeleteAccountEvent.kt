/*
 * Carries a nullable url and is open, so subclasses share its subscribers.
 */
package app.events

open class DeleteAccountEvent(val url: String?)
