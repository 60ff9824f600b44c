/*
 * Data holder of a recharge-from-unlock flag and an optional start episode id.
 */
package app.events4

data class WalletRechargedEvent(val isRechargedFromUnlock: Boolean, val startEpisodeId: String?)
