package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each property is bound by the c_2 annotation to the quoted JSON key, so renaming a Kotlin
 * property is safe but changing a quoted key changes which field is read. Only successMsg is
 * declared nullable; every other field is non-null in Kotlin.
 */
data class OrderStatusResponse(
    @field:c_2("coins_added")
    val coinsAdded: Int,
    @field:c_2("created")
    val created: Int,
    @field:c_2("message")
    val message: String,
    @field:c_2("order_id")
    val orderId: String,
    @field:c_2("plan_cost")
    val planCost: Double,
    @field:c_2("resultStatus")
    val resultStatus: String,
    @field:c_2("status")
    val status: Int,
    @field:c_2("success_msg")
    val successMsg: SuccessMsg?,
    @field:c_2("total_coin_balance")
    val totalCoinBalance: Int,
    @field:c_2("updated")
    val updated: Int,
    @field:c_2("validation_msg")
    val validationMsg: ValidationMsg
) {
    /**
     * Nested here so the success payload types stay scoped to OrderStatusResponse; the heading,
     * media and primary action fields are all required.
     */
    data class SuccessMsg(
        @field:c_2("heading")
        val heading: String,
        @field:c_2("media")
        val media: Media,
        @field:c_2("primary_cta")
        val primaryCta: PrimaryCta,
        @field:c_2("screen_load_event")
        val screenLoadEvent: String,
        @field:c_2("screen_load_events")
        val screenLoadEvents: List<String>,
        @field:c_2("sub_heading")
        val subHeading: String
    ) {
        data class Media(
            @field:c_2("media_type")
            val mediaType: String,
            @field:c_2("media_url")
            val mediaUrl: String,
            @field:c_2("ratio")
            val ratio: String
        )

        data class PrimaryCta(
            @field:c_2("action_url")
            val actionUrl: String,
            @field:c_2("color")
            val color: String,
            @field:c_2("text")
            val text: String
        )
    }
}
