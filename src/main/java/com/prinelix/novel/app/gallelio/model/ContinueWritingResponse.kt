package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Maps the continue-writing response; details and status are non-null types, though a JSON reader
 * may still leave them empty.
 */
data class ContinueWritingResponse(
    @JsonKeyName("details")
    val details: String,
    @JsonKeyName("result")
    val result: Result,
    @JsonKeyName("status")
    val status: Int,
    ) {

        /**
         * Heading and image may be absent, while redirectionUrl and subheading are typed non-null.
         */
        data class Result(
            @JsonKeyName("heading")
            val heading: String?,
            @JsonKeyName("image")
            val image: String?,
            @JsonKeyName("redirection_url")
            val redirectionUrl: String,
            @JsonKeyName("subheading")
            val subheading: String,
        )
    }
