package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.model.StoryStats
import paging.PagingItems

/**
 * Top-level envelope of the short stories response. All three fields are nullable, so an error
 * reply with only a message still parses.
 */
data class GalriTiaResponse(
    @field:JsonKeyName("message") val message: String?,
    @field:JsonKeyName("result") val result: Result?,
    @field:JsonKeyName("status") val status: Int?
) {
    /**
     * Page payload; it is reached only when result is present.
     */
    data class Result(
        @field:JsonKeyName("author_count") val authorCount: Int,
        @field:JsonKeyName("entities") val entities: List<Entity>?,
        @field:JsonKeyName("entity_type") val entityType: String,
        @field:JsonKeyName("language") val language: String,
        @field:JsonKeyName("leaderboard_url") val leaderBoardUrl: String,
        @field:JsonKeyName("next") val next: String?,
        @field:JsonKeyName("prev") val prev: String?,
        @field:JsonKeyName("heading") val heading: String,
        @field:JsonKeyName("subheading") val subHeading: String,
        @field:JsonKeyName("topic_id") val topicId: String,
        @field:JsonKeyName("topic_name") val topicName: String,
        @field:JsonKeyName("writer_redirection_url") val writerRedirectionUrl: String,
        @field:JsonKeyName("list_title") val listTitle: String
    ) {
        /**
         * Builds one page for the pager from this result: prev and next are passed through
         * unchanged, and a null entity list becomes an empty page rather than a failure.
         */
        fun toPagingItem(): PagingItems {
            return PagingItems(
                prev,
                next,
                entities.orEmpty()
            )
        }

        /**
         * A single story card. Only authorInfo and description may be absent; every other key must
         * be present.
         */
        data class Entity(
            @field:JsonKeyName("author_info") val authorInfo: AuthorInfo?,
            @field:JsonKeyName("book_id") val bookId: String,
            @field:JsonKeyName("book_title") val bookTitle: String,
            @field:JsonKeyName("edit") val edit: String,
            @field:JsonKeyName("image_url") val imageUrl: String,
            @field:JsonKeyName("stats") val stats: StoryStats,
            @field:JsonKeyName("description") val description: String?,
        ) {
            /**
             * Author shown on a story card. Both the badge list and the image may be null.
             */
            data class AuthorInfo(
                @field:JsonKeyName("author_tier") val authorTier: String,
                @field:JsonKeyName("badges") val badges: List<Badge>?,
                @field:JsonKeyName("fullname") val fullName: String,
                @field:JsonKeyName("image_url") val imageUrl: String?,
                @field:JsonKeyName("uid") val uid: String,
            ) {
                data class Badge(
                    @field:JsonKeyName("badge_desc") val badgeDesc: String,
                    @field:JsonKeyName("badge_hex") val badgeHex: String,
                    @field:JsonKeyName("badge_name") val badgeName: String,
                    @field:JsonKeyName("badge_url") val badgeUrl: String
                )
            }
        }
    }
}
