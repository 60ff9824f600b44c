/*
 * Gson response shape carrying a single story under the result key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ComboModel(
    @SerializedName("result") var result: StoryModel
)
