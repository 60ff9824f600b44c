/*
 * A stateless signal; posting any instance means the same thing.
 */
package app.events

class RefreshWalletEvent
