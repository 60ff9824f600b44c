package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound by the SerializedName annotation to the quoted JSON key, so renaming a Kotlin
 * property is safe but changing a quoted key changes which field is read. Only successMsg is
 * declared nullable; every other field is non-null in Kotlin.
 */
data class OrderStatusResponse(
    @field:SerializedName("coins_added")
    val coinsAdded: Int,
    @field:SerializedName("created")
    val created: Int,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("order_id")
    val orderId: String,
    @field:SerializedName("plan_cost")
    val planCost: Double,
    @field:SerializedName("resultStatus")
    val resultStatus: String,
    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("success_msg")
    val successMsg: SuccessMsg?,
    @field:SerializedName("total_coin_balance")
    val totalCoinBalance: Int,
    @field:SerializedName("updated")
    val updated: Int,
    @field:SerializedName("validation_msg")
    val validationMsg: ValidationMsg
) {
    /**
     * Nested here so the success payload types stay scoped to OrderStatusResponse; the heading,
     * media and primary action fields are all required.
     */
    data class SuccessMsg(
        @field:SerializedName("heading")
        val heading: String,
        @field:SerializedName("media")
        val media: Media,
        @field:SerializedName("primary_cta")
        val primaryCta: PrimaryCta,
        @field:SerializedName("screen_load_event")
        val screenLoadEvent: String,
        @field:SerializedName("screen_load_events")
        val screenLoadEvents: List<String>,
        @field:SerializedName("sub_heading")
        val subHeading: String
    ) {
        data class Media(
            @field:SerializedName("media_type")
            val mediaType: String,
            @field:SerializedName("media_url")
            val mediaUrl: String,
            @field:SerializedName("ratio")
            val ratio: String
        )

        data class PrimaryCta(
            @field:SerializedName("action_url")
            val actionUrl: String,
            @field:SerializedName("color")
            val color: String,
            @field:SerializedName("text")
            val text: String
        )
    }
}
