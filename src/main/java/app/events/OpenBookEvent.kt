/*
 * Bundles a book id with where reading should start, by chapter sequence number or chapter id,
 * plus an optional book model and referrer and source details.
 */
package app.events

import com.prinelix.novel.model.BookModel

/**
 * bookId is the only parameter without a default, so the shortest Java overload takes just it;
 * most strings default to empty rather than null.
 */
data class OpenBookEvent @JvmOverloads constructor(
    val bookId: String,
    val chapterSeqNumber: Int = 0,
    val chapterId: String? = "",
    val bookModel: BookModel? = null,
    val isFromDeeplink: Boolean?=false,
    val source: String? = "",
    val moduleName: String? = "",
    val moduleId: String? = "",
    val modulePosition: String? = "",
    val screenName: String? = "",
    val algoName: String? = "",
    val shouldOpenReader: Boolean? = true,
    val entityPosition: String? = null,
    val isFromImplicitPlaylist: Boolean? = false,
    val sourceModuleDetails: BookModel.SourceModuleDetails? = null,
    val referrerName: String? = "",
    val referrerSection: String? = "",
    val sourceName: String? = "",
    val sourceId: String? = "",
    val entryPoint: String? = "",
    val sourceSubtitle: String? = "",
)
