/*
 * Maps one feed module from JSON through Gson and serves it as an adapter item carrying layout,
 * entities, a banner ad result and paging values. Most setters are private, so only this class or
 * Gson's reflection writes those fields. Gson calls the no-argument constructor first, so the
 * initialisers below run before JSON values replace them.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.ads.model.BannerAdResponseWrapper
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.FreeNovelsModuleInfo
import com.prinelix.novel.model.LayoutInfo

import java.io.Serializable

class WidgetModel : Serializable, BaseAdapterViewType {
    @field:SerializedName(value = "props")
    var props: Map<String, String>? = null
        private set

    @field:SerializedName(value = "layout_info")
    private var layoutInfoValue: LayoutInfo? = null
    /**
     * While layout_info is missing, every read builds a new grid LayoutInfo with 6 and 3, so edits
     * to the returned default are lost on the next read.
     */
    val layoutInfo: LayoutInfo
        get() = if (layoutInfoValue == null) LayoutInfo(
            "grid",
            6,
            3
        ) else layoutInfoValue!!

    /**
     * Passing null brings back the built-in default on the next read of layoutInfo.
     */
    fun setLayoutInfo(layoutInfo: LayoutInfo?) {
        layoutInfoValue = layoutInfo
    }

    @field:SerializedName(value = "contents")
    var contents: String? = null
        private set

    @field:SerializedName(value = "topic_id")
    var topicId: String? = null
        private set

    @field:SerializedName(value = "result")
    var result: BannerAdResponseWrapper? = null
        private set

    @field:SerializedName(value = "entity_type")
    var entityType: String? = null
        private set
    @field:SerializedName(value = "novels")
    var entities: List<BaseEntity<*>>? = null


    @field:SerializedName(value = "module_id")
    var moduleId: String? = null
        private set


    @field:SerializedName(value = "module_name")
    var moduleName: String? = null

    @field:SerializedName(value = "module_alias_name")
    var moduleAliasName: String? = null
        private set

    @field:SerializedName(value = "algo_name")
    var algoName: String? = null

    @field:SerializedName(value = "free_novels_module_info")
    var freeNovelsModuleInfo: FreeNovelsModuleInfo? = null

    @field:SerializedName(value = "free_novel_icon_url")
    var freeNovelIconUrl: String? = null

    @field:SerializedName("rank")
    val rank: Int? = 0

    /**
     * Copies rank during construction, before JSON is applied, so a missing is_disabled stays 0
     * even when rank arrives as 5.
     */
    @field:SerializedName("is_disabled")
    val isDisabled: Int? = rank

    @field:SerializedName("page_size")
    var pageSize: Int = 0

    @field:SerializedName("next_ptr")
    var nextPtr: Int = 0

    @field:SerializedName("is_clickable")
    var isIs_clickable: Boolean? = false
        private set

    /**
     * Likewise copies the initial false of isIs_clickable, not its parsed value.
     */
    @field:SerializedName("pagination")
    val isPagination: Boolean? = isIs_clickable

    /**
     * Transient keeps this field out of Java serialization and, by Gson's default, out of parsing,
     * so it keeps 15.
     */
    @Transient
    override val viewType: Int = 15

}
