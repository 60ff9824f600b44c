/*
 * Defines the library's two tabs as Parcelable singletons, each with a position index, key string
 * and label.
 */
package com.prinelix.novel.model.library

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LibraryTab(
    val index: Int,
    val keyName: String,
    val title: String
) : Parcelable {

    /**
     * History takes index 0 and MyList index 1.
     */
    @Parcelize
    data object History : LibraryTab(0, "history", "History")

    @Parcelize
    data object MyList : LibraryTab(1, "my_list", "My List")

}
