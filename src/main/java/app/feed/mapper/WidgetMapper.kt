/*
 * Turns widget and exit-recommendation responses into carousel, section and up-next card models.
 * Every widget path goes through mapWidgetEntities and mapEntity, which keep only "book" and
 * "pocket_top_50" entities and drop the rest. Exit books take a separate path that builds a stats
 * entry followed by any tags. The class holds no state, so its methods can be called in any order.
 */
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
     * A widget becomes a carousel only if its layout orientation is exactly "horizontal_list" and
     * at least one of its entities maps.
     */
    fun mapHorizontalLists(
        response: List<WidgetModel>, limit: Int? = null
    ): List<BookCarousel> {
        val list = mutableListOf<BookCarousel>()

        response.forEach { model ->
            val entities = mapWidgetEntities(model)
            if (entities.isNotEmpty() && model.layoutInfo?.orientation == "horizontal_list") {
                // A module named "Charts" in any letter case gets a null name, and a missing
                // moduleId falls back to an empty string.
                list.add(
                    BookCarousel(
                        name = model.moduleName?.takeUnless { it.lowercase() == "charts" },
                        moduleId = model.moduleId ?: "",
                        books = entities.toMutableList()
                    )
                )
            }
        }

        return list
    }

    /**
     * Unlike mapHorizontalLists, there is no orientation check here, and the section is built even
     * when no entities map.
     */
    fun mapWidgetToSection(
        position: Int, response: WidgetModel
    ): NovelList {
        val entities = mapWidgetEntities(response)
        return NovelList(position, entities)
    }

    /**
     * Null entries are dropped, and authorName is always null here. Views and ratings are carried
     * both as fields and inside the first novelTag entry.
     */
    fun mapExitBooks(data: List<ExitRecommendationData.ExitBookModelData?>): List<UpNextChapter> {
        return data.mapNotNull { bookModel ->
            bookModel?.let {
                UpNextChapter(
                    novelImage = it.imageUrl,
                    novelName = it.bookTitle,
                    authorName = null,
                    numberOfViews = it.views?.toString(),
                    ratings = it.ratings?.toString(),
                    bookId = it.bookId,
                    authorUid = it.authorInfo?.uid,
                    novelTag = buildBookStats(it)
                )
            }
        }
    }

    /**
     * The stats entry always comes first, so the list is never empty, even when the book has no
     * tags.
     */
    private fun buildBookStats(data: ExitRecommendationData.ExitBookModelData): List<BookDetail> {
        return buildList {
            add(
                BookDetail.NovelStats(
                    numberOfViews = data.views?.toString(),
                    ratings = data.ratings?.toString()
                )
            )
            addAll(mapBookTags(data.bookTag))
        }
    }

    /**
     * A null entity list yields an empty list, and entities of an unknown type are filtered out by
     * mapNotNull.
     */
    private fun mapWidgetEntities(model: WidgetModel): List<BookItem> {
        return model.entities?.mapNotNull { entity ->
            mapEntity(entity)
        } ?: emptyList()
    }

    /**
     * A null entity has a null type and falls to the else branch. The casts assume the data
     * matches the type string, and a mismatch throws ClassCastException rather than being skipped.
     */
    private fun mapEntity(entity: BaseEntity<*>?): BookItem? {
        val data = entity?.data
        return when (val type = entity?.type) {
            "book" -> {
                val bookModel = data as BookModel
                BookItem.Book(chapter = mapBookModel(bookModel))
            }

            "pocket_top_50" -> {
                val topBooksModel = data as PocketTopBooksModel
                // The header text is used both as the item name and as the card's novelName, and
                // topSourceModel is always a fresh default TopSourceModel.
                BookItem.PocketTop50(
                    chapter = mapTopBooksModel(topBooksModel),
                    topicId = topBooksModel.topicId,
                    tabText = topBooksModel.tabText,
                    requestEntityType = topBooksModel.requestEntityType,
                    leaderBoardImage = topBooksModel.leaderBoardImage,
                    topSourceModel = TopSourceModel(),
                    name = topBooksModel.headerText,
                    imageUrl = topBooksModel.imageUrl
                )
            }

            else -> null
        }
    }

    /**
     * Stats become strings, so an averageRating of 4.5 gives "4.5". A missing bookStats leaves
     * both views and ratings null.
     */
    private fun mapBookModel(model: BookModel): UpNextChapter {
        return UpNextChapter(
            novelImage = model.imageUrl,
            novelName = model.bookTitle,
            authorName = model.authorInfo?.fullName,
            numberOfViews = model.bookStats?.totalPlays?.toString(),
            ratings = model.bookStats?.averageRating?.toString(),
            bookId = model.bookId,
            authorUid = model.authorInfo?.uid,
        )
    }

    private fun mapTopBooksModel(model: PocketTopBooksModel): UpNextChapter {
        return UpNextChapter(
            novelImage = model.imageUrl,
            novelName = model.headerText,
            authorName = null,
            authorUid = null,
        )
    }

    /**
     * Null tags give an empty list, and each tag's colours are copied field for field by
     * mapBookTagColor.
     */
    private fun mapBookTags(tags: List<ExitRecommendationData.ExitBookModelData.BookTag>?): List<BookDetail.BookTag> {
        return tags?.map { tag ->
            BookDetail.BookTag(
                color = mapBookTagColor(tag.color), text = tag.text
            )
        } ?: emptyList()
    }

    private fun mapBookTagColor(color: ExitRecommendationData.ExitBookModelData.BookTag.Color): BookDetail.BookTag.Color {
        return BookDetail.BookTag.Color(
            backGroundColor = color.backgroundColor,
            borderColor = color.borderColor,
            textColor = color.textColor
        )
    }

    companion object
}
