package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The result list is nullable; a missing list differs from an empty one.
 */
class PreSignedUrlResult(
    @JsonKeyName("status")
    val status: Int,
    @JsonKeyName("message")
    val message: String?,
    @JsonKeyName("result")
    val result: List<PreSignedUrlResponseModel>?,
) {
    /**
     * The fields map and the s3 unique key are nullable, while isImage always has a value.
     */
    class PreSignedUrlResponseModel(
        @JsonKeyName("url")
        val url: String?,
        @JsonKeyName("s3_unique_key")
        val s3UniqueKey: String?,
        @JsonKeyName("is_image")
        val isImage: Boolean,
        @JsonKeyName("fields")
        val fields: Map<String, String>?,
    )
}
