/*
 * Holds a parsed JSON reply: a status code, details text and a nested result to display.
 */
package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName

data class ContinueWritingResponse(
    @SerializedName("details")
    val details: String,
    @SerializedName("result")
    val result: Result,
    @SerializedName("status")
    val status: Int,
    ) {

        /**
         * Only heading and image are declared nullable; Gson sets fields reflectively, so absent
         * keys may still give nulls.
         */
        data class Result(
            @SerializedName("heading")
            val heading: String?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("redirection_url")
            val redirectionUrl: String,
            @SerializedName("subheading")
            val subheading: String,
        )
    }
