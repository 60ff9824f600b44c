package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a single StoryModel under the "result" key.
 */
data class ComboModel(
    @c_2("result") var result: StoryModel
)
