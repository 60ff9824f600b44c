/*
 * Maps a JSON response whose result list holds entries that each wrap a story model.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class StoryCreateModelResponse {
    /**
     * Stays null when the JSON has no result.
     */
    @SerializedName("result")
    val storyInfo: List<StoryInfo>? = null

    inner class StoryInfo {
        @SerializedName("story_info")
        val storyModel: StoryModel? = null
    }
}
