package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are non-null Kotlin types with no defaults, yet a missing key in the payload may
 * still leave them null. orderId is typed Any, so callers must check its runtime type.
 */
data class ValidationMsg(
    @c_2("heading")
    val heading: String,
    @c_2("media")
    val media: Media,
    @c_2("order_id")
    val orderId: Any,
    @c_2("primary_cta")
    val primaryCta: PrimaryCta,
    @c_2("screen_load_event")
    val screenLoadEvent: String,
    @c_2("screen_load_events")
    val screenLoadEvents: List<String>,
    @c_2("sub_heading")
    val subHeading: String
) {
    data class Media(
        @c_2("dimensions")
        val dimensions: Dimensions,
        @c_2("media_type")
        val mediaType: String,
        @c_2("media_url")
        val mediaUrl: String,
        @c_2("ratio")
        val ratio: String
    ) {
        /**
         * Layout values for the media, kept as whole numbers with no unit given.
         */
        data class Dimensions(
            @c_2("top_margin")
            val topMargin: Int,
            @c_2("width")
            val width: Int
        )
    }

    data class PrimaryCta(
        @c_2("action_url")
        val actionUrl: String,
        @c_2("color")
        val color: String,
        @c_2("text")
        val text: String,
        @c_2("view_id_event")
        val viewIdEvent: String
    )
}
