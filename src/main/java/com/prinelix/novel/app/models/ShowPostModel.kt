/*
 * Holds a show's data for Gson, mapping JSON keys like show_title and show_desc onto property
 * names that differ from them.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the annotated properties; localImagePath is transient, so Gson skips it by
 * default and it lives only in memory.
 */
data class ShowPostModel(
    @Expose @SerializedName("show_title") var storyTitle: String,
    @Expose @SerializedName("image_s3_unique_key") var imageS3UniqueKey: String,
    @Expose @SerializedName("tags") var tagModels: List<TagModel>,
    @Expose @SerializedName("show_desc") var description: String,
    @Expose @SerializedName("show_id") var showId: String,
    @Expose @SerializedName("hash_tags") var hashTags: String?,
    @Expose @SerializedName("language") var language: String?,

    @Transient var localImagePath: String?

)
