package app.feed.mapper

import app.novel.home.BookCarousel
import app.novel.home.BookDetail
import app.novel.home.BookItem
import app.novel.home.NovelList
import app.novel.home.UpNextChapter
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.PocketTopBooksModel
import com.prinelix.novel.model.TopSourceModel

class WidgetMapper {
    /**
     * Keeps only widgets with orientation "horizontal_list" that still have at least one mappable
     * entity. The limit parameter is never read.
     */
    fun mapHorizontalLists(
        response: List<WidgetModel>, limit: Int? = null
    ): List<BookCarousel> {
        val list = mutableListOf<BookCarousel>()

        response.forEach { model ->
            val entities = mapWidgetEntities(model)
            if (entities.isNotEmpty() && model.layoutInfo?.orientation == "horizontal_list") {
                list.add(
                    BookCarousel(
                        title = model.moduleName?.takeUnless { it.lowercase() == "charts" },
                        moduleId = model.moduleId ?: "",
                        entities = entities.toMutableList()
                    )
                )
            }
        }

        return list
    }

    fun mapWidgetToSection(
        position: Int, response: WidgetModel
    ): NovelList {
        val entities = mapWidgetEntities(response)
        return NovelList(position, entities)
    }

    fun mapExitBooks(data: List<ExitRecommendationData.ExitBookModelData?>): List<UpNextChapter> {
        // Null entries are dropped, so the output can be shorter than the input.
        return data.mapNotNull { bookModel ->
            bookModel?.let {
                UpNextChapter(
                    bookImageUrl = it.imageUrl,
                    bookName = it.bookTitle,
                    authorName = null,
                    views = it.views?.toString(),
                    rating = it.ratings?.toString(),
                    id = it.bookId,
                    authorUid = it.authorInfo?.uid,
                    bookStats = buildBookStats(it)
                )
            }
        }
    }

    private fun buildBookStats(data: ExitRecommendationData.ExitBookModelData): List<Any> {
        // The first item is always the stats entry, even when views and ratings are both null. Tag
        // entries follow in their input order.
        return buildList {
            add(
                BookDetail.NovelStats(
                    readCount = data.views?.toString(),
                    ratingCount = data.ratings?.toString()
                )
            )
            addAll(mapBookTags(data.bookTag))
        }
    }

    private fun mapWidgetEntities(model: WidgetModel): List<BookItem> {
        // Entities of unknown type and null entities are dropped. A null entity list yields an
        // empty list.
        return model.entities?.mapNotNull { entity ->
            mapEntity(entity)
        } ?: emptyList()
    }

    private fun mapEntity(entity: BaseEntity?): BookItem? {
        val data = entity?.data
        // The type string picks the data class. If data does not match its type, the cast throws
        // ClassCastException, and a null data throws NullPointerException.
        return when (val type = entity?.type) {
            "book" -> {
                val bookModel = data as BookModel
                BookItem.Book(novel = mapBookModel(bookModel))
            }

            "pocket_top_50" -> {
                val topBooksModel = data as PocketTopBooksModel
                BookItem.PocketTop50(
                    novel = mapTopBooksModel(topBooksModel),
                    topicId = topBooksModel.topicId,
                    tabText = topBooksModel.tabText,
                    requestEntityType = topBooksModel.requestEntityType,
                    leaderBoardImage = topBooksModel.leaderBoardImage,
                    topSourceModel = TopSourceModel(),
                    headerText = topBooksModel.headerText,
                    imageUrl = topBooksModel.imageUrl
                )
            }

            else -> null
        }
    }

    private fun mapBookModel(model: BookModel): UpNextChapter {
        return UpNextChapter(
            bookImageUrl = model.imageUrl,
            bookName = model.bookTitle,
            authorName = model.authorInfo?.fullName,
            views = model.bookStats?.totalPlays?.toString(),
            rating = model.bookStats?.averageRating?.toString(),
            id = model.bookId,
            authorUid = model.authorInfo?.uid,
        )
    }

    private fun mapTopBooksModel(model: PocketTopBooksModel): UpNextChapter {
        return UpNextChapter(
            bookImageUrl = model.imageUrl,
            bookName = model.headerText,
            authorName = null,
            authorUid = null,
        )
    }

    private fun mapBookTags(tags: List<ExitRecommendationData.ExitBookModelData.BookTag>?): List<BookDetail.BookTag> {
        // A null tag list yields no tags instead of failing.
        return tags?.map { tag ->
            BookDetail.BookTag(
                color = mapBookTagColor(tag.color), text = tag.text
            )
        } ?: emptyList()
    }

    private fun mapBookTagColor(color: ExitRecommendationData.ExitBookModelData.BookTag.Color): BookDetail.BookTag.Color2 {
        return BookDetail.BookTag.Color2(
            backgroundColor = color.backgroundColor,
            borderColor = color.borderColor,
            textColor = color.textColor
        )
    }

    companion object
}
