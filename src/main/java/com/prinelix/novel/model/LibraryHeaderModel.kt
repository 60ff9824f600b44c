package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class LibraryHeaderModel(
    @field:JsonKeyName("result")
    val result: ArrayList<Result>,

    @field:JsonKeyName("status")
    val status: Int
) {
    /**
     * A missing entities list defaults to empty, so callers can iterate without a null check
     * unless the data sends an explicit null.
     */
    data class Result(
        @field:JsonKeyName("entities")
        val entities: ArrayList<Entity>? = ArrayList(0),

        @field:JsonKeyName("layout_info")
        val layoutInfo: LayoutInfo,

        @field:JsonKeyName("type")
        val type: String,

        @field:JsonKeyName("module_name")
        val moduleName: String?
    )

    /**
     * Only bannerHexColor is optional and defaults to an empty string.
     */
    data class Entity(
        @field:JsonKeyName("image_url")
        val imageUrl: String,

        @field:JsonKeyName("on_click_url")
        val onClickUrl: String,

        @field:JsonKeyName("show_id")
        val showId: String,

        @field:JsonKeyName("show_title")
        val showTitle: String,

        @field:JsonKeyName("banner_hex_color")
        val bannerHexColor: String? = ""
    )

    /**
     * This nested LayoutInfo differs from the top-level LayoutInfo class and maps only orientation
     * and view size.
     */
    data class LayoutInfo(
        @field:JsonKeyName("orientation")
        val orientation: String,

        @field:JsonKeyName("view_size")
        val viewSize: Int
    )
}
