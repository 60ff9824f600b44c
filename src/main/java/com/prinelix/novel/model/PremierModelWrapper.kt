package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName as c_2
import kotlin.jvm.Transient

/**
 * isFake is JVM-transient, so it stays out of serialization and reads back as false.
 */
data class PremierModelWrapper(
    @c_2("premier_info")
    var premierModel: PremierModel?,
    @c_2("book_info")
    var bookModel: BookModel?,
    @c_2("campaign_info")
    var campaignModel: CampaignModel?,
    @c_2("algo_name")
    var algoName: String?,
    @Transient var isFake:Boolean = false
): Data()
