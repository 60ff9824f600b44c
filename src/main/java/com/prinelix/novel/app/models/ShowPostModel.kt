package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ShowPostModel(
    @Expose @JsonFieldName("show_title") var storyTitle: String,
    @Expose @JsonFieldName("image_s3_unique_key") var imageS3UniqueKey: String,
    @Expose @JsonFieldName("tags") var tagModels: List<TagModel>,
    @Expose @JsonFieldName("show_desc") var description: String,
    @Expose @JsonFieldName("show_id") var showId: String,
    @Expose @JsonFieldName("hash_tags") var hashTags: String?,
    @Expose @JsonFieldName("language") var language: String?,

    @Transient var localImagePath: String?

)
