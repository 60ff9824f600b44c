/*
 * Models a library header response as a status plus a list of results. Each result pairs a type
 * and an optional module name with a list of entities and a compact layout description.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class LibraryHeaderModel(
    @field:SerializedName("result")
    val result: ArrayList<Result>,

    @field:SerializedName("status")
    val status: Int
) {
    data class Result(
        @field:SerializedName("entities")
        val entities: ArrayList<Entity>? = ArrayList(0),

        @field:SerializedName("layout_info")
        val layoutInfo: LayoutInfo,

        @field:SerializedName("type")
        val type: String,

        @field:SerializedName("module_name")
        val moduleName: String?
    )

    data class Entity(
        @field:SerializedName("image_url")
        val imageUrl: String,

        @field:SerializedName("on_click_url")
        val onClickUrl: String,

        @field:SerializedName("show_id")
        val showId: String,

        @field:SerializedName("show_title")
        val showTitle: String,

        @field:SerializedName("banner_hex_color")
        val bannerHexColor: String? = ""
    )

    /**
     * Shadows the package-level LayoutInfo inside this class, so Result.layoutInfo uses this
     * two-field type.
     */
    data class LayoutInfo(
        @field:SerializedName("orientation")
        val orientation: String,

        @field:SerializedName("view_size")
        val viewSize: Int
    )
}
