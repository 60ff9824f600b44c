package com.prinelix.novel.model.mystore

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only data is nullable, so any code reading the reward must handle its absence. Message and
 * status are declared non-null.
 */
data class OfferWallAcknowledgeResponse(
    @c_2("data")
    val `data`: Data?,
    @c_2("message")
    val message: String,
    @c_2("status")
    val status: Int
) {
    /**
     * The coins rewarded by this acknowledgement are kept apart from the balance shown in
     * successMsg.
     */
    data class Data(
        @c_2("success_msg")
        val successMsg: SuccessMsg,
        @c_2("total_coins_rewarded")
        val totalCoinsRewarded: Int
    ) {
        data class SuccessMsg(
            @c_2("current_balance")
            val currentBalance: Int,
            @c_2("current_coin_balance_label_text")
            val currentCoinBalanceLabelText: String,
            @c_2("green_tick_image")
            val greenTickImage: String,
            @c_2("heading")
            val heading: String,
            @c_2("media")
            val media: Media,
            @c_2("primary_cta")
            val primaryCta: PrimaryCta,
            @c_2("primary_cta_text")
            val primaryCtaText: String,
            @c_2("sub_heading")
            val subHeading: String,
            @c_2("sub_title")
            val subTitle: String,
            @c_2("title")
            val title: String,
            @c_2("tracking")
            val tracking: String
        ) {
            /**
             * Ratio is an Int, so a fractional aspect ratio cannot be held here.
             */
            data class Media(
                @c_2("media_type")
                val mediaType: String,
                @c_2("media_url")
                val mediaUrl: String,
                @c_2("ratio")
                val ratio: Int
            )

            /**
             * Color stays a raw String and is not parsed or checked in this class.
             */
            data class PrimaryCta(
                @c_2("action_url")
                val actionUrl: String,
                @c_2("color")
                val color: String,
                @c_2("text")
                val text: String
            )
        }
    }
}
