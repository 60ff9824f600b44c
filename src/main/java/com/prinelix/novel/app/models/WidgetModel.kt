package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

import com.prinelix.novel.app.ads.model.BannerAdResponseWrapper
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.FreeNovelsModuleInfo
import com.prinelix.novel.model.LayoutInfo

import java.io.Serializable

/**
 * Serializable JSON widget model; viewType is transient, so it is never serialized and stays 15.
 */
class WidgetModel : Serializable, BaseAdapterViewType {
    @field:JsonKeyName(value = "props")
    var props: Map<String, String>? = null
        private set

    @field:JsonKeyName(value = "layout_info")
    private var layoutInfoValue: LayoutInfo? = null
    /**
     * Never null: when no layout_info was set, each read builds a new LayoutInfo("grid", 6, 3)
     * instead of caching it.
     */
    val layoutInfo: LayoutInfo
        get() = if (layoutInfoValue == null) LayoutInfo(
            "grid",
            6,
            3
        ) else layoutInfoValue!!

    /**
     * Passing null brings back the default layout on the next read.
     */
    fun setLayoutInfo(layoutInfo: LayoutInfo?) {
        layoutInfoValue = layoutInfo
    }

    @field:JsonKeyName(value = "contents")
    var contents: String? = null
        private set

    @field:JsonKeyName(value = "topic_id")
    var topicId: String? = null
        private set

    @field:JsonKeyName(value = "result")
    var result: BannerAdResponseWrapper? = null
        private set

    @field:JsonKeyName(value = "entity_type")
    var entityType: String? = null
        private set
    @field:JsonKeyName(value = "novels")
    var entities: List<BaseEntity<*>>? = null


    @field:JsonKeyName(value = "module_id")
    var moduleId: String? = null
        private set


    @field:JsonKeyName(value = "module_name")
    var moduleName: String? = null

    @field:JsonKeyName(value = "module_alias_name")
    var moduleAliasName: String? = null
        private set

    @field:JsonKeyName(value = "algo_name")
    var algoName: String? = null

    @field:JsonKeyName(value = "free_novels_module_info")
    var freeNovelsModuleInfo: FreeNovelsModuleInfo? = null

    @field:JsonKeyName(value = "free_novel_icon_url")
    var freeNovelIconUrl: String? = null

    @field:JsonKeyName("rank")
    val rank: Int? = 0

    /**
     * The initializer copies rank as it is during construction (0), not its later value, so both
     * start at 0 unless a parser sets this field directly.
     */
    @field:JsonKeyName("is_disabled")
    val isDisabled: Int? = rank

    @field:JsonKeyName("page_size")
    var pageSize: Int = 0

    @field:JsonKeyName("next_ptr")
    var nextPtr: Int = 0

    @field:JsonKeyName("is_clickable")
    var isIs_clickable: Boolean? = false
        private set

    /**
     * Starts as a copy of isIs_clickable at construction (false); later changes to isIs_clickable
     * are not reflected here.
     */
    @field:JsonKeyName("pagination")
    val isPagination: Boolean? = isIs_clickable

    @Transient
    override val viewType: Int = 15

}
