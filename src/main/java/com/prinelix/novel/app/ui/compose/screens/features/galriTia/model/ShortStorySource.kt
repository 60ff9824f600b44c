/*
 * Gives each place a short story can be opened from a fixed label.
 */
package com.prinelix.novel.app.ui.compose.screens.features.galriTia.model

sealed class ShortStorySource(val name: String) {
    object HomeFeed : ShortStorySource("FY Feed")
    object MoreTopics : ShortStorySource("More Topics page")
}
