/*
 * Carries a show's id, title, image and creator, and Gson writes showId under the key story_id.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ShowCreationModel(
    @SerializedName("story_id")
    var showId: String,
    @SerializedName("show_title")
    var title: String,
    @SerializedName("image_url")
    var imageurl: String,
    @SerializedName("created_by")
    var createdBy: String,
)
