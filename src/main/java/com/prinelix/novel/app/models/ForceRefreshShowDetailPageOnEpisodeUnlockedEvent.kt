/*
 * Event object whose only field is a mutable Boolean.
 */
package com.prinelix.novel.app.models

data class ForceRefreshShowDetailPageOnEpisodeUnlockedEvent(var mm: Boolean)
