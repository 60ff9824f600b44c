/*
 * Reports how an ad opening went through started, success, cancelled and nullable failed flags,
 * plus source, ad server and page name.
 */
package app.events

data class RawAdsOpenEvent(
    val isSuccess: Boolean,
    val isStarted: Boolean,
    val isAdCancelled : Boolean,
    val source: String?,
    val adServer: String?,
    val isFailed: Boolean?,
    val isFromMyStore: Boolean,
    val isRvStreak: Boolean,
    val pageName: String,
    val isAutoOpen: Boolean = false
)
