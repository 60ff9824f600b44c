/*
 * Wraps one player-feed item as a type string plus an optional payload of a Data subtype, with
 * Gson mapping the JSON keys "type" and "data". The companion holds the known type string values.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * WD is erased at runtime, so Gson needs the full generic type at parse time to build data as the
 * right Data subclass.
 */
class BasePlayerFeedModel<WD : Data>(
    @SerializedName("type")
    var type: String,
    @SerializedName("data")
    var data: WD?
) : Serializable {
    /**
     * VIDEO_TRAILER and SHOW_VIDEO_TRAILER are different strings; SHOW_VIDEO_TRAILER has the same
     * value as BasePostModel.VIDEO_TRAILER.
     */
    companion object {
        const val VIDEO_TRAILER = "player_video_trailer"
        const val SHOW_VIDEO_TRAILER = "video_trailer"
        const val BOOK_REVIEW = "book_review"
        const val RELATED_TAGS = "search_tags"
        const val SHOW_ACTIVATION = "re_activation"
        const val INTERESTED_WIDGET = "interest_widget"
        const val COMMENTS = "comments"
        const val PLAYSTORE = "play_store"
        const val TOP_FANS = "top_fans"
        const val MORE_FROM_CREATOR = "more_from_creator"
        const val SMART_READER = "smart_reader"
        const val QUOTE_UPLOADED = "quote_uploaded"
        const val FIND_FRIENDS = "find_friends"
        const val CREATOR_NOTE = "creator_note"
        const val BANNERS = "banners"
        const val POCKET_TOP_50 = "pocket_top_50"
        const val RECOMMENDATION = "recommendation"
        const val AGE_WIDGET = "user_age"
        const val CITY_TRENDING = "city_trending"
        const val BOOK_COMBO = "book_combo"
    }
}
