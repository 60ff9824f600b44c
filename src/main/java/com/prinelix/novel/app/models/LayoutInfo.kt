/*
 * Holds the layout settings for one widget, mapped to JSON field names for Gson and Serializable
 * so it can be passed whole. Most properties are read-only, with defaults of false, 0 or null.
 * Only orientation and isShowProgress can be reassigned from outside. spanCount and
 * creatorWidgetType have private setters, and their getters supply 3 and "creator" in place of
 * unset values.
 */
package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serialized names come from SerializedName; spanCount reads its backing field, so a deserialized
 * span_count field value is returned by the getter.
 */
class LayoutInfo(
    @field:SerializedName("orientation") var orientation: String,
    @field:SerializedName("item_to_show") val itemToShow: Int,
    private val _spanCount: Int
) : Serializable {

    // The returned value comes from the backing field; 0 falls back to 3
    @field:SerializedName("span_count")
    var spanCount: Int = _spanCount
        get() = if (field == 0) 3 else field
        /**
         * Outside code can read spanCount but not assign it, so the value comes only from the
         * constructor or the deserialized field; for example, span_count 4 reads as 4.
         */
        private set

    @SerializedName("header_title")
    val headerTitle: String? = null

    @SerializedName("large")
    val isLarge: Boolean = false

    @SerializedName("grid_span")
    val gridSpan: Int = 0

    @field:SerializedName("creator_widget_type")
    var creatorWidgetType: String? = null
        get() {
            // A null field is overwritten in place, so the first read of a missing
            // creator_widget_type stores and returns "creator", and every later read returns that
            // same stored value.
            if (field == null) field = "creator"
            return field
        }
        private set

    @field:SerializedName("is_horizontal_large")
    val isHorizontalListLargeVariant: Boolean = false

    @SerializedName("margins")
    val margins: Int = 0

    @field:SerializedName("show_rank")
    val isShowRank: Boolean = false

    @field:SerializedName("show_view_all")
    val isShowViewAll: Boolean = false

    @field:SerializedName("new_episode_count")
    val isNewEpisodeCount: Boolean = false

    @field:SerializedName("show_widget_title")
    val isShowWidgetTitle: Boolean? = null

    @field:SerializedName("view_more_orientation")
    val viewMoreOrientation: String? = null

    @field:SerializedName("is_background")
    val isBackground: Boolean = false

    @field:SerializedName("bg_color")
    val bgColor: String? = null

    @field:SerializedName("icon_url")
    val iconUrl: String? = null

    @field:SerializedName("bg_image_url")
    val bgImageUrl: String? = null

    /**
     * This is the one flag here with a public setter, so code can toggle progress display after
     * the object is built.
     */
    @field:SerializedName("show_progress")
    var isShowProgress: Boolean = false

    @field:SerializedName("topic_id")
    val topicId: String? = null
}
