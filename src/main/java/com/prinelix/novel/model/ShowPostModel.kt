package com.prinelix.novel.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ShowPostModel (
    @a_2
    @c_2("show_title")
    var storyTitle: String,

    @a_2
    @c_2("image_s3_unique_key")
    var imageS3UniqueKey: String,

    @a_2
    @c_2("tags")
    var tagModels: List<TagModel>,

    @a_2
    @c_2("show_desc")
    var description: String,

    @a_2
    @c_2("show_id")
    var showId: String,

    @a_2
    @c_2("hash_tags")
    var hashTags: String?,

    @a_2
    @c_2("language")
    var language: String?,

    @Transient
    var localImagePath: String?,
)
