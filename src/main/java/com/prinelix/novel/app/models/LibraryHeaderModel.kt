package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

data class LibraryHeaderModel(
    @field: c_2("result") val result: ArrayList<Result>,
    @field: c_2("status") val status: Int,
) {
    /**
     * layoutInfo is the top-level LayoutInfo model, not the nested class declared below.
     */
    data class Result(
        @field: c_2("entities") val entities: ArrayList<Entity>? = arrayListOf(),
        @field: c_2("layout_info") val layoutInfo: com.prinelix.novel.app.models.LayoutInfo,
        @field: c_2("type") val type: String,
        @field: c_2("module_name") val moduleName: String?,
    )

    /**
     * This nested type is not referenced by Result.
     */
    data class LayoutInfo(
        @field: c_2("orientation") val orientation: String,
        @field: c_2("view_size") val viewSize: Int,
    )

    /**
     * bannerHexColor defaults to an empty string, while the other fields have no default and must
     * be supplied.
     */
    data class Entity(
        @field: c_2("image_url") val imageUrl: String,
        @field: c_2("on_click_url") val onClickUrl: String,
        @field: c_2("show_id") val showId: String,
        @field: c_2("show_title") val showTitle: String,
        @field: c_2("banner_hex_color") val bannerHexColor: String? = "",
    )
}
