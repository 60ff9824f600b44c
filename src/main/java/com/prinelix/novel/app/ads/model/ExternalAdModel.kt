/*
 * Describes one external ad as parsed by Gson: the server and placement to request, the allowed
 * sizes, and display options such as loader, template, ad type and clearing. It extends Data to be
 * Serializable and implements PfmAdModel.
 */
package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.ads.model.AdType

data class ExternalAdModel(
    @SerializedName("ad_server")
    var adServer: String?,
    @SerializedName("placement_id")
    var placementId: String?,
    @SerializedName("ad_sizes")
    val adSizes: List<SizeModel>?,
    @SerializedName("show_loader")
    val showLoader: Boolean? = false,
    @SerializedName("template_type")
    val templateType: TemplateType? = null,
    @SerializedName("ad_type")
    val adType: AdType? = null,
    @SerializedName("should_clear")
    var ShouldClear: Boolean? = false,

): Data(), PfmAdModel
