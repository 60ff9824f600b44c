/*
 * Describes how one widget is laid out and styled, with each field bound to a snake_case JSON key
 * through Gson annotations. Most fields are read-only values; two getters below supply fallbacks
 * when a value is missing. It implements Serializable, so any field added here must itself be
 * serializable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LayoutInfo(
    @field:SerializedName("orientation") var orientation: String,
    @field:SerializedName("item_to_show") val itemToShow: Int,
    private val _spanCount: Int,
) : Serializable {
    @field:SerializedName("large") val isLarge = false

    @field:SerializedName("is_horizontal_large") val isHorizontalListLargeVariant = false

    @field:SerializedName("show_widget_title") val isShowWidgetTitle: Boolean? = null

    @field:SerializedName("show_view_all") val isShowViewAll = false

    // Falls back to "creator" when no widget type was given
    @field:SerializedName("creator_widget_type") var creatorWidgetType: String? = null
        get() {
            // The fallback is written into the backing field, so every later read returns
            // "creator" without checking for null again.
            if (field == null) {
                field = "creator"
            }
            return field
        }
        private set

    @field:SerializedName("new_episode_count") val isNewEpisodeCount = false

    @field:SerializedName("view_more_orientation") val viewMoreOrientation: String? = null

    @field:SerializedName("margins") val margins = 0

    @field:SerializedName("icon_url") val iconUrl: String? = null

    @field:SerializedName("show_rank") val isShowRank = false

    @field:SerializedName("show_progress") var isShowProgress: Boolean = false

    @field:SerializedName("bg_color") val bgColor: String? = null

    @field:SerializedName("header_title") val headerTitle: String? = null

    @field:SerializedName("bg_image_url") val bgImageUrl: String? = null

    @field:SerializedName("topic_id") val topicId: String? = null

    @field:SerializedName("grid_span") val gridSpan = 0

    @field:SerializedName("is_background") val isBackground = false

    // Defaults to three columns when no span count is set
    @field:SerializedName("span_count") var spanCount: Int = _spanCount
        get() {
            // Unlike creatorWidgetType, the fallback is not stored: a span_count of 0 reads as 3
            // on every access, while a span_count of 2 reads as 2.
            return if (field == 0) {
                3
            } else {
                field
            }
        }
        private set
}
