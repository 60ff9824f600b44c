package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.ads.model.AdType

/**
 * Every field is nullable. showLoader and ShouldClear default to false and the enums to null when
 * their keys are missing.
 */
data class ExternalAdModel(
    @JsonKeyName("ad_server")
    var adServer: String?,
    @JsonKeyName("placement_id")
    var placementId: String?,
    @JsonKeyName("ad_sizes")
    val adSizes: List<SizeModel>?,
    @JsonKeyName("show_loader")
    val showLoader: Boolean? = false,
    @JsonKeyName("template_type")
    val templateType: TemplateType? = null,
    @JsonKeyName("ad_type")
    val adType: AdType? = null,
    @JsonKeyName("should_clear")
    var ShouldClear: Boolean? = false,

): Data(), PfmAdModel
