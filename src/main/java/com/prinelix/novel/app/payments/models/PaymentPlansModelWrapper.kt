package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.PaymentPlansModel

/**
 * Keys differ from property names: "help_url" fills videoUrl and "direct_gp" fills
 * isDirectGooglePlay. Only the plan list, not images, is declared nullable.
 */
data class PaymentPlansModelWrapper(
    @field:c_2("result")
    val paymentPlansModel: List<PaymentPlansModel>?,
    @field:c_2("images")
    val images: List<String>,
    @field:c_2("direct_gp")
    val isDirectGooglePlay: Boolean,
    @field:c_2("g_play_prod")
    val gPlayProductId: String?,
    @field:c_2("help_url")
    val videoUrl: String?,
    @field:c_2("place_image")
    val placeHolderImage: String?,
    @field:c_2("plan_heading")
    val planMainHeading: String?,
    @field:c_2("plan_sub_heading")
    val planSubHeading: String?
)
