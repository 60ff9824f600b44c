/*
 * Generic wrapper for one player-feed item read from JSON: type is a string tag and data holds the
 * payload, whose class WD must extend Data. The class does no dispatch itself, and the companion
 * only names the tag strings that type may carry.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class BasePlayerFeedModel<WD : Data>(
    @SerializedName("type")
    var type: String,
    @SerializedName("data")
    var data: WD?
) : Serializable {
    companion object {
        //template types
        const val COMMENTS = "comments"
        const val BANNERS = "banners"
        const val SHOW_VIDEO_TRAILER = "video_trailer"
        const val RELATED_TAGS = "search_tags"
        const val TOP_FANS = "top_fans"
        const val CREATOR_NOTE = "creator_note"
        const val MORE_FROM_CREATOR = "more_from_creator"
        /**
         * This VIDEO_TRAILER is player_video_trailer; the plain video_trailer string belongs to
         * SHOW_VIDEO_TRAILER.
         */
        const val VIDEO_TRAILER = "player_video_trailer"
        const val POCKET_TOP_50 = "pocket_top_50"
        const val CITY_TRENDING = "city_trending"
        const val SMART_READER = "smart_reader"
        const val BOOK_REVIEW = "book_review"
        const val BOOK_COMBO = "book_combo"


        /**
         * Some of these tags reuse strings from BasePostModel, such as quote_uploaded and
         * find_friends.
         */
        const val FIND_FRIENDS = "find_friends"
        const val QUOTE_UPLOADED = "quote_uploaded"
        const val PLAYSTORE = "play_store"
        const val RECOMMENDATION = "recommendation"
        const val INTERESTED_WIDGET = "interest_widget"
        const val AGE_WIDGET = "user_age"
        const val SHOW_ACTIVATION = "re_activation"
    }
}
