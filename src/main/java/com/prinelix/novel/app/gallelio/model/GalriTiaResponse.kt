/*
 * Models a JSON response that carries a paged list of books with their authors and stats, binding
 * each field to its JSON key through Gson's SerializedName on the backing field. The outer type
 * holds message and status next to an optional Result. Result holds the list's headings, topic and
 * language data, the prev and next cursors and the entities, and it turns itself into a
 * PagingItems page. Each Entity nests an optional AuthorInfo, which carries an optional list of
 * badges.
 */
package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.StoryStats
import paging.PagingItems

data class GalriTiaResponse(
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("result") val result: Result?,
    @field:SerializedName("status") val status: Int?
) {
    data class Result(
        @field:SerializedName("author_count") val authorCount: Int,
        @field:SerializedName("entities") val entities: List<Entity>?,
        @field:SerializedName("entity_type") val entityType: String,
        @field:SerializedName("language") val language: String,
        @field:SerializedName("leaderboard_url") val leaderBoardUrl: String,
        @field:SerializedName("next") val next: String?,
        @field:SerializedName("prev") val prev: String?,
        @field:SerializedName("heading") val heading: String,
        @field:SerializedName("subheading") val subHeading: String,
        @field:SerializedName("topic_id") val topicId: String,
        @field:SerializedName("topic_name") val topicName: String,
        @field:SerializedName("writer_redirection_url") val writerRedirectionUrl: String,
        @field:SerializedName("list_title") val listTitle: String
    ) {
        /**
         * Passes prev, next and the entities to PagingItems in that order, and uses an empty list
         * when entities is null, so a response without that key still gives a page with no items.
         */
        fun toPagingItem(): PagingItems {
            return PagingItems(
                prev,
                next,
                entities.orEmpty()
            )
        }

        /**
         * Only authorInfo and description are nullable here, and stats reuses the StoryStats model
         * from outside this package.
         */
        data class Entity(
            @field:SerializedName("author_info") val authorInfo: AuthorInfo?,
            @field:SerializedName("book_id") val bookId: String,
            @field:SerializedName("book_title") val bookTitle: String,
            @field:SerializedName("edit") val edit: String,
            @field:SerializedName("image_url") val imageUrl: String,
            @field:SerializedName("stats") val stats: StoryStats,
            @field:SerializedName("description") val description: String?,
        ) {
            data class AuthorInfo(
                @field:SerializedName("author_tier") val authorTier: String,
                @field:SerializedName("badges") val badges: List<Badge>?,
                @field:SerializedName("fullname") val fullName: String,
                @field:SerializedName("image_url") val imageUrl: String?,
                @field:SerializedName("uid") val uid: String,
            ) {
                /**
                 * A badge holds four strings and no nested data.
                 */
                data class Badge(
                    @field:SerializedName("badge_desc") val badgeDesc: String,
                    @field:SerializedName("badge_hex") val badgeHex: String,
                    @field:SerializedName("badge_name") val badgeName: String,
                    @field:SerializedName("badge_url") val badgeUrl: String
                )
            }
        }
    }
}
