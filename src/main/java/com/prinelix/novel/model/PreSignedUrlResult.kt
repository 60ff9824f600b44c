/*
 * Gson model for a response with a status, a message and an optional list of presigned URL
 * entries.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

class PreSignedUrlResult(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: List<PreSignedUrlResponseModel>?,
) {
    /**
     * Each entry gives a url, a key, an image flag and an optional map of string fields. Only
     * isImage is non-nullable.
     */
    class PreSignedUrlResponseModel(
        @SerializedName("url")
        val url: String?,
        @SerializedName("s3_unique_key")
        val s3UniqueKey: String?,
        @SerializedName("is_image")
        val isImage: Boolean,
        @SerializedName("fields")
        val fields: Map<String, String>?,
    )
}
