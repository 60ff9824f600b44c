package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * storyInfo is non-null, so a response without "result" cannot fill it.
 */
data class ShowCreationResponseModel(
    @JsonKeyName("result") var storyInfo: List<ShowInfo>
)
