/*
 * Holds one library feed response as parsed by Gson, with feed entries, a paging pointer, tab and
 * filter configuration, and display text. toPagingItem turns the entries into a page for the
 * paging layer: it keeps only book entries, may insert one ad on the first page, and passes
 * nextPtr on as the next-page key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.LibraryContentFilterModel
import com.prinelix.novel.model.PopularFeedTypeModel
import paging.PagingItems
import app.models.NovelListItem

data class LibraryFeedModel(
    @SerializedName("animation_url") var animationUrl: String,
    @SerializedName("greeting_text") var greetingText: String,
    @SerializedName("status") var status: Int,
    @SerializedName("message") var message: String,
    @SerializedName("result") var models: List<BaseEntity<*>>,
    @SerializedName("next_ptr") var nextPtr: Int,
    var isOfllineFeed: Boolean,
    @SerializedName("tab_config") var tabConfig: List<PopularFeedTypeModel>?,
    @SerializedName("weekly_reading_hours") var weeklyReadingHours: Int,
    @SerializedName("popular_feed_animation") var popularAnimationUrl: String,
    @SerializedName("library_count") var libraryCount: Int,
    @SerializedName("lib_image_url") var replacementImage: String,
    @SerializedName("content_type_filters") val tabList: java.util.ArrayList<LibraryContentFilterModel>?,
    @SerializedName("module_name") val moduleName: String? = "",
    @SerializedName("module_id") val moduleId: String? = "",
    @SerializedName("module_position") val modulePosition: String? = "",
    @SerializedName("algo_name") val algoName: String? = "",
) {
    /**
     * Only page 0 can receive an ad, and only when externalAdModel is non-null; five book entries
     * on page 0 yield three books, the ad, then two books.
     */
    fun toPagingItem(
        page: Int,
        externalAdModel: ExternalAdModel? = null,
    ): PagingItems? {
        val currentPtr = nextPtr.toString()
        val items = ArrayList<NovelListItem>()

        models.forEachIndexed { index, model ->
            val pos = index + 1

            // Entries whose data is not a BookModel are dropped but still count toward pos, so the
            // ad follows the third entry, not necessarily the third book.
            val book = model.data as? BookModel
            if (book != null) {
                items.add(NovelListItem.BookItem(book))
            }

            // On the first page an ad goes after the third entry
            if (page == 0 && pos == 3 && externalAdModel != null) {
                items.add(NovelListItem.AdItem(externalAdModel))
            }
        }

        // Short first pages still get the ad at the end
        if (page == 0 && models.isNotEmpty() && models.size < 3 && externalAdModel != null) {
            items.add(NovelListItem.AdItem(externalAdModel))
        }

        // previousPage is always null; paging continues through currentPtr, the string form of nextPtr.
        return PagingItems(
            previousPage = null,
            nextPage = currentPtr,
            data = items
        )
    }
}
