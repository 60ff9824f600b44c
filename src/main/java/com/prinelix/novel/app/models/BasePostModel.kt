/*
 * Generic wrapper for one feed post read from JSON: type is a string tag and data is the payload,
 * whose class WD must extend Data. The type property carries EntityType, which names the tags this
 * class expects.
 */
package com.prinelix.novel.app.models

import androidx.annotation.StringDef
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class BasePostModel<WD : Data>(
    @EntityType @SerializedName("type")
    var type: String,
    @SerializedName("data")
    var data: WD?
) : Serializable {

    /**
     * SOURCE retention means EntityType is checked only by lint while compiling, so Gson can still
     * put any string into type at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        QUOTE_UPLOADED,
        UPLOADED,
        RATED,
        FOLLOWED,
        READING,
        OFFICIAL_QOUTE_SHARE,
        OFFICIAL_REVIEW_SHARE,
        VIDEO_TRAILER,
        FIND_FRIENDS,
        FOLLOW_SUGGESTION
    )
    annotation class EntityType

    companion object {
        const val QUOTE_UPLOADED = "quote_uploaded"
        const val UPLOADED = "show_uploaded"
        const val RATED = "rating"
        const val FOLLOWED = "follow"
        const val READING = "reading"

        const val OFFICIAL_QOUTE_SHARE = "official_quote_share"
        const val OFFICIAL_REVIEW_SHARE = "official_rating_share"
        const val VIDEO_TRAILER = "video_trailer"
        const val FIND_FRIENDS = "find_friends"
        const val FOLLOW_SUGGESTION = "follow_suggestions"
    }
}
