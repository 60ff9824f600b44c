/*
 * An event class with no fields; the type itself is the message.
 */
package app.events

class OpenWalletEvent
