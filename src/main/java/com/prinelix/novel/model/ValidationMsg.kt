/*
 * Describes a message screen as nested Gson-mapped data: a heading and sub-heading, one media item
 * with its dimensions, a primary call-to-action, and screen-load event names. None of the fields
 * has a default.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Because orderId is typed Any, Gson picks its runtime type from the JSON, such as a Double for a
 * number or a String for text.
 */
data class ValidationMsg(
    @SerializedName("heading")
    val heading: String,
    @SerializedName("media")
    val media: Media,
    @SerializedName("order_id")
    val orderId: Any,
    @SerializedName("primary_cta")
    val primaryCta: PrimaryCta,
    @SerializedName("screen_load_event")
    val screenLoadEvent: String,
    @SerializedName("screen_load_events")
    val screenLoadEvents: List<String>,
    @SerializedName("sub_heading")
    val subHeading: String
) {
    /**
     * The ratio is kept as raw text and is not parsed here.
     */
    data class Media(
        @SerializedName("dimensions")
        val dimensions: Dimensions,
        @SerializedName("media_type")
        val mediaType: String,
        @SerializedName("media_url")
        val mediaUrl: String,
        @SerializedName("ratio")
        val ratio: String
    ) {
        data class Dimensions(
            @SerializedName("top_margin")
            val topMargin: Int,
            @SerializedName("width")
            val width: Int
        )
    }

    /**
     * Holds the call-to-action's label text, its color string, the URL it acts on and its view
     * event name.
     */
    data class PrimaryCta(
        @SerializedName("action_url")
        val actionUrl: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("view_id_event")
        val viewIdEvent: String
    )
}
