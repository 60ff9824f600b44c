package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * storyInfo is non-null, so a response without "result" cannot fill it.
 */
data class ShowCreationResponseModel(
    @JsonKeyName("result") var storyInfo: List<ShowInfo>
)
