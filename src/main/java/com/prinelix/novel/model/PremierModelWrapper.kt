/*
 * Gson maps the premier, book and campaign info objects and the algorithm name into nullable
 * fields; isFake is transient, so Gson neither reads nor writes it.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class PremierModelWrapper(
    @SerializedName("premier_info")
    var premierModel: PremierModel?,
    @SerializedName("book_info")
    var bookModel: BookModel?,
    @SerializedName("campaign_info")
    var campaignModel: CampaignModel?,
    @SerializedName("algo_name")
    var algoName: String?,
    @Transient var isFake:Boolean = false
): Data()
