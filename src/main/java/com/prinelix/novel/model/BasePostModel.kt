/*
 * Same type-plus-payload shape as the player feed wrapper, for post items; data is nullable, so an
 * item with a type but no payload still parses.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BasePostModel<WD : Data>(
    @SerializedName("type")
    var type: String,
    @SerializedName("data")
    var data: WD?
) : Serializable {

    companion object {
        const val RATED = "rating"
        const val READING = "reading"
        const val FIND_FRIENDS = "find_friends"
        const val VIDEO_TRAILER = "video_trailer"
        const val UPLOADED = "show_uploaded"
        const val QUOTE_UPLOADED = "quote_uploaded"
        const val FOLLOW_SUGGESTION = "follow_suggestions"
        const val FOLLOWED = "follow"

        /**
         * OFFICIAL_REVIEW_SHARE holds "official_rating_share", not a string containing "review".
         */
        const val OFFICIAL_QOUTE_SHARE = "official_quote_share"
        const val OFFICIAL_REVIEW_SHARE = "official_rating_share"
    }

    /**
     * SOURCE retention drops this marker at compile time, so reflection can't see it at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EntityType
}
