/*
 * Defines four fixed library sort options as Parcelable singleton objects, each pairing a key
 * string with a readable label.
 */
package com.prinelix.novel.model.library

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LibrarySortBy(
    val keyName: String,
    val title: String
) : Parcelable {

    @Parcelize
    data object RecentActivity : LibrarySortBy("recent_activity", "Recent Activity")

    @Parcelize
    data object AlphabeticalOrder : LibrarySortBy("alphabetical_order", "Alphabetically")

    /**
     * The two read-time options differ only in key suffix and label, desc listing max first and
     * asc min first.
     */
    @Parcelize
    data object ReadTimeDesc : LibrarySortBy("readtime_desc", "Read Time: Max to Min")

    @Parcelize
    data object ReadTimeAsc : LibrarySortBy("readtime_asc", "Read Time: Min to Max")

}
