package com.prinelix.novel.app.models

import com.prinelix.novel.app.wallet.model.CampaignModel
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * isFake is JVM-transient and defaults to false, so it is never read from the JSON fields above.
 */
data class PremierModelWrapper(
    @JsonFieldName("premier_info")
    var premierModel: PremierModel?,
    @JsonFieldName("book_info")
    var bookModel: BookModel?,
    @JsonFieldName("campaign_info")
    var campaignModel: CampaignModel?,
    @JsonFieldName("algo_name")
    var algoName: String?,
    @Transient
    var isFake:Boolean = false
): Data()
