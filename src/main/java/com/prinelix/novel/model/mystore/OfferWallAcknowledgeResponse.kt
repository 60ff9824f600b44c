/*
 * Gson maps a JSON reply onto these nested data classes. The top level holds a status code, a
 * message and an optional data block. That block holds the total coins rewarded and a success
 * message, which describes a result screen with texts, a balance, media, a primary action and a
 * tracking string. Each property is bound to its snake_case JSON key by @SerializedName, so Kotlin
 * names can change freely while the keys must keep matching the JSON.
 */
package com.prinelix.novel.model.mystore

import com.google.gson.annotations.SerializedName

/**
 * Only data is declared nullable, but Gson fills fields by reflection, so a missing key can still
 * leave a non-null property null.
 */
data class OfferWallAcknowledgeResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {
    data class Data(
        @SerializedName("success_msg")
        val successMsg: SuccessMsg,
        @SerializedName("total_coins_rewarded")
        val totalCoinsRewarded: Int
    ) {
        data class SuccessMsg(
            @SerializedName("current_balance")
            val currentBalance: Int,
            @SerializedName("current_coin_balance_label_text")
            val currentCoinBalanceLabelText: String,
            @SerializedName("green_tick_image")
            val greenTickImage: String,
            @SerializedName("heading")
            val heading: String,
            @SerializedName("media")
            val media: Media,
            @SerializedName("primary_cta")
            val primaryCta: PrimaryCta,
            @SerializedName("primary_cta_text")
            val primaryCtaText: String,
            @SerializedName("sub_heading")
            val subHeading: String,
            @SerializedName("sub_title")
            val subTitle: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("tracking")
            val tracking: String
        ) {
            /**
             * ratio is an Int, so a fractional ratio in the JSON fails to parse.
             */
            data class Media(
                @SerializedName("media_type")
                val mediaType: String,
                @SerializedName("media_url")
                val mediaUrl: String,
                @SerializedName("ratio")
                val ratio: Int
            )

            data class PrimaryCta(
                @SerializedName("action_url")
                val actionUrl: String,
                @SerializedName("color")
                val color: String,
                @SerializedName("text")
                val text: String
            )
        }
    }
}
