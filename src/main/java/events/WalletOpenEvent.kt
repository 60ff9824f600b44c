/*
 * A field-less marker; instances carry nothing but their type.
 */
package events

class WalletOpenEvent
