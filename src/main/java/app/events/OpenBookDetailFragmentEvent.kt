/*
 * Bundles a book id with the module, screen, position, algorithm and source details it was opened
 * from, for opening a book detail view.
 */
package app.events

import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.TopSourceModel

data class OpenBookDetailFragmentEvent @JvmOverloads constructor(
    val bookId: String?,
    val isFromNovel: Boolean = false,
    val moduleName: String?,
    val moduleId: String? = null,
    val modulePosition: String? = null,
    val screenName: String? = null,
    val extraMessage: String? = null,
    val algoName: String? = null,
    val entityPosition: String? = null,
    val isFromBookPublish: Boolean = false,
    val isFromFlutter: Boolean? = false,
    val sourceModuleDetails: BookModel.SourceModuleDetails? = null,
    val topSourceModel: TopSourceModel? = null,
    val replaceFragment: Boolean? = false
)
