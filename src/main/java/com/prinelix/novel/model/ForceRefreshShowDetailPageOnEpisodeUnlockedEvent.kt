/*
 * Data class with one mutable Boolean property, mm.
 */
package com.prinelix.novel.model

data class ForceRefreshShowDetailPageOnEpisodeUnlockedEvent(var mm: Boolean)
