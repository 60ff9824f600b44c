package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized names come from c_2; spanCount reads its backing field, so a deserialized
 * span_count field value is returned by the getter.
 */
class LayoutInfo(
    @field:c_2("orientation") var orientation: String,
    @field:c_2("item_to_show") val itemToShow: Int,
    private val _spanCount: Int
) : Serializable {

    // The returned value comes from the backing field; 0 falls back to 3
    @field:c_2("span_count")
    var spanCount: Int = _spanCount
        get() = if (field == 0) 3 else field
        private set

    @c_2("header_title")
    val headerTitle: String? = null

    @c_2("large")
    val isLarge: Boolean = false

    @c_2("grid_span")
    val gridSpan: Int = 0

    /**
     * The getter writes "creator" into the field on first read when null, so a missing value is
     * replaced and stays replaced afterwards.
     */
    @field:c_2("creator_widget_type")
    var creatorWidgetType: String? = null
        get() {
            if (field == null) field = "creator"
            return field
        }
        private set

    @field:c_2("is_horizontal_large")
    val isHorizontalListLargeVariant: Boolean = false

    @c_2("margins")
    val margins: Int = 0

    @field:c_2("show_rank")
    val isShowRank: Boolean = false

    @field:c_2("show_view_all")
    val isShowViewAll: Boolean = false

    @field:c_2("new_episode_count")
    val isNewEpisodeCount: Boolean = false

    /**
     * Nullable, so an absent show_widget_title stays distinct from an explicit false.
     */
    @field:c_2("show_widget_title")
    val isShowWidgetTitle: Boolean? = null

    @field:c_2("view_more_orientation")
    val viewMoreOrientation: String? = null

    @field:c_2("is_background")
    val isBackground: Boolean = false

    @field:c_2("bg_color")
    val bgColor: String? = null

    @field:c_2("icon_url")
    val iconUrl: String? = null

    @field:c_2("bg_image_url")
    val bgImageUrl: String? = null

    @field:c_2("show_progress")
    var isShowProgress: Boolean = false

    @field:c_2("topic_id")
    val topicId: String? = null
}
