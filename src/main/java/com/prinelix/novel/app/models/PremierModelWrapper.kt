/*
 * Groups a premier, book and campaign with an algo name from one JSON object, and each may be
 * null.
 */
package com.prinelix.novel.app.models

import com.prinelix.novel.app.wallet.model.CampaignModel
import com.google.gson.annotations.SerializedName

data class PremierModelWrapper(
    @SerializedName("premier_info")
    var premierModel: PremierModel?,
    @SerializedName("book_info")
    var bookModel: BookModel?,
    @SerializedName("campaign_info")
    var campaignModel: CampaignModel?,
    @SerializedName("algo_name")
    var algoName: String?,
    @Transient
    var isFake:Boolean = false
): Data()
