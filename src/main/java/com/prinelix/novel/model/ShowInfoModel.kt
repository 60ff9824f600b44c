/*
 * Gson decodes a show's JSON object here. topic_ids arrives as a single string, not a list.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ShowInfoModel(
    @SerializedName("show_id") val show_id: String,
    @SerializedName("show_title") val show_title: String,
    @SerializedName("created_by") val created_by: String,
    @SerializedName("language") val language: String,
    @SerializedName("topic_ids") val topic_ids: String,
    @SerializedName("image_url") val imageUrl: String,
)
