/*
 * Models a library header response as a status code plus a list of results. Each result pairs a
 * type, an optional module name and an optional entity list with layout info. Result.layoutInfo
 * uses the top-level LayoutInfo class, not the nested LayoutInfo declared here, which holds
 * orientation and view size.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class LibraryHeaderModel(
    @field: SerializedName("result") val result: ArrayList<Result>,
    @field: SerializedName("status") val status: Int,
) {
    data class Result(
        @field: SerializedName("entities") val entities: ArrayList<Entity>? = arrayListOf(),
        @field: SerializedName("layout_info") val layoutInfo: com.prinelix.novel.app.models.LayoutInfo,
        @field: SerializedName("type") val type: String,
        @field: SerializedName("module_name") val moduleName: String?,
    )

    data class LayoutInfo(
        @field: SerializedName("orientation") val orientation: String,
        @field: SerializedName("view_size") val viewSize: Int,
    )

    data class Entity(
        @field: SerializedName("image_url") val imageUrl: String,
        @field: SerializedName("on_click_url") val onClickUrl: String,
        @field: SerializedName("show_id") val showId: String,
        @field: SerializedName("show_title") val showTitle: String,
        @field: SerializedName("banner_hex_color") val bannerHexColor: String? = "",
    )
}
