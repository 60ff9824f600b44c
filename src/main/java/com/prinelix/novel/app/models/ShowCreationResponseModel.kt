/*
 * Wraps the JSON result array, where each item holds one show's info.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ShowCreationResponseModel(

    @SerializedName("result")
    var storyInfo: List<ShowInfo>
)
