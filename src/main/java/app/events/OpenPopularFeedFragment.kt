/*
 * Bundles an untyped list with tab, scroll, animation, source, fallback-image and top-source
 * values.
 */
package app.events

import com.prinelix.novel.model.TopSourceModel

data class OpenPopularFeedFragment(
    var listOfFeeds: ArrayList<*> ,
    val selectedTab: String?,
    val scrollToItem: String,
    val animation: String?,
    val source: String,
    var fallbackImageUrl: String?,
    val topSource: TopSourceModel?
)
