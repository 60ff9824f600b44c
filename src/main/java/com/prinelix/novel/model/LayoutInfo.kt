package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Layout settings for a widget; every flag left unset in the data keeps the default declared here.
 */
class LayoutInfo(
    @field:JsonKeyName("orientation") var orientation: String,
    @field:JsonKeyName("item_to_show") val itemToShow: Int,
    private val _spanCount: Int,
) : Serializable {
    @field:JsonKeyName("large") val isLarge = false

    @field:JsonKeyName("is_horizontal_large") val isHorizontalListLargeVariant = false

    @field:JsonKeyName("show_widget_title") val isShowWidgetTitle: Boolean? = null

    @field:JsonKeyName("show_view_all") val isShowViewAll = false

    // Falls back to "creator" when no widget type was given
    @field:JsonKeyName("creator_widget_type") var creatorWidgetType: String? = null
        get() {
            // A null type is replaced and stored on first read, so later reads skip the check.
            if (field == null) {
                field = "creator"
            }
            return field
        }
        private set

    @field:JsonKeyName("new_episode_count") val isNewEpisodeCount = false

    @field:JsonKeyName("view_more_orientation") val viewMoreOrientation: String? = null

    @field:JsonKeyName("margins") val margins = 0

    @field:JsonKeyName("icon_url") val iconUrl: String? = null

    @field:JsonKeyName("show_rank") val isShowRank = false

    @field:JsonKeyName("show_progress") var isShowProgress: Boolean = false

    @field:JsonKeyName("bg_color") val bgColor: String? = null

    @field:JsonKeyName("header_title") val headerTitle: String? = null

    @field:JsonKeyName("bg_image_url") val bgImageUrl: String? = null

    @field:JsonKeyName("topic_id") val topicId: String? = null

    @field:JsonKeyName("grid_span") val gridSpan = 0

    @field:JsonKeyName("is_background") val isBackground = false

    // Defaults to three columns when no span count is set
    @field:JsonKeyName("span_count") var spanCount: Int = _spanCount
        get() {
            // Zero means unset, so a widget with span count 0 gets 3 columns.
            return if (field == 0) {
                3
            } else {
                field
            }
        }
        private set
}
