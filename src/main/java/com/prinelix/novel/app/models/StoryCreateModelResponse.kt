package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

class StoryCreateModelResponse {
    @JsonKeyName("result")
    val storyInfo: List<StoryInfo>? = null

    /**
     * Being inner, each StoryInfo holds its enclosing response instance.
     */
    inner class StoryInfo {
        @JsonKeyName("story_info")
        val storyModel: StoryModel? = null
    }
}
