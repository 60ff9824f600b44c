/*
 * Wraps one typed content entry read from JSON: a type string from the EntityType constants, its
 * value and a free-novel message. Entries compare by identity, except two show entries, which
 * match on show id.
 */
package com.prinelix.novel.app.models

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data
import java.io.Serializable

class BaseEntity<WD : Data?>(@SerializedName("type")
                             var type: String,
                             @SerializedName("value")
                             @JvmField
                             var data: WD?,
                             @SerializedName("free_novel_message")
                             @JvmField
                             var freeNovelMessage: String) :
    Serializable {


    /**
     * StringDef limits annotated strings to the constants below, and only at lint time; SOURCE
     * retention keeps it out of the compiled class.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(BOOK, SHOW, STORY, USER, BANNER, PREMIER, VIDEO_TRAILER, TOPIC, PREVIEW, POCKET_TOP_50, RADIO, REFERRAL, SHORT_STORIES, STATUS, DAILY_SCHEDULE_MODULE, ADD_BOOKS)
    annotation class EntityType

    companion object {
        const val BOOK = "book"
        const val SHOW = "show"
        const val STORY = "story"
        const val USER = "user"
        const val BANNER = "banner"
        const val PREMIER = "premier"
        const val VIDEO_TRAILER = "vid_trailer"
        const val TOPIC = "topic"
        const val REFERRAL = "referral"
        const val POCKET_TOP_50 = "pocket_top_50"
        const val PREVIEW = "preview"
        const val RADIO = "radio"
        const val SHORT_STORIES = "short_stories"
        const val STATUS = "status"
        const val DAILY_SCHEDULE_MODULE = "onb_selection"
        const val ADD_BOOKS = "add_books"
    }

    override fun equals(obj: Any?): Boolean {
        if (type == null) {
            return super.equals(obj)
        }
        if (type == SHOW && obj is BaseEntity<*>) {
            // Two show entries with the same showId are equal even when their other fields differ.
            // Both values are cast to StoryModel, so show entries must carry one.
            if (obj.type != null && obj.type == SHOW) return (data as StoryModel).showId == (obj.data as StoryModel).showId
        }

        return super.equals(obj)
    }


}
