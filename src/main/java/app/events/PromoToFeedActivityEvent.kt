/*
 * Holds an optional show string; the like flag defaults to false and the deep link to empty.
 */
package app.events

data class PromoToFeedActivityEvent(
    var show: String?,
    var isShowLikeFragment: Boolean = false,
    val adDeepLink: String? = ""
)
