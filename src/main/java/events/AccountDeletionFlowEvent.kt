/*
 * Carries one nullable flag; null differs from false under data-class equality.
 */
package events

data class AccountDeletionFlowEvent(val value: Boolean?)
