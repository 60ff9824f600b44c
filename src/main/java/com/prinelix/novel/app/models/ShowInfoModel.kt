/*
 * Holds a show's id, title, creator, language and topics as Gson reads them, and topic_ids arrives
 * as one String rather than a list.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ShowInfoModel(

    @SerializedName("show_id")
    val show_id: String,
    @SerializedName("show_title")
    val show_title: String,
    @SerializedName("created_by")
    val created_by: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("topic_ids")
    val topic_ids: String,
    @SerializedName("image_url")
    val imageUrl: String
)
