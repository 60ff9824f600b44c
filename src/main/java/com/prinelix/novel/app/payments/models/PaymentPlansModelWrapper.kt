/*
 * Holds a plans response decoded by Gson, with each JSON key mapped to a property through its
 * annotation.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.PaymentPlansModel

/**
 * Several keys differ from their property names, such as `help_url` being read into `videoUrl`.
 * Only `result` and the string fields are declared nullable.
 */
data class PaymentPlansModelWrapper(
    @field:SerializedName("result")
    val paymentPlansModel: List<PaymentPlansModel>?,
    @field:SerializedName("images")
    val images: List<String>,
    @field:SerializedName("direct_gp")
    val isDirectGooglePlay: Boolean,
    @field:SerializedName("g_play_prod")
    val gPlayProductId: String?,
    @field:SerializedName("help_url")
    val videoUrl: String?,
    @field:SerializedName("place_image")
    val placeHolderImage: String?,
    @field:SerializedName("plan_heading")
    val planMainHeading: String?,
    @field:SerializedName("plan_sub_heading")
    val planSubHeading: String?
)
