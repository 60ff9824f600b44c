package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The "result" array maps to storyInfo; each element wraps its model under "show_info".
 */
data class ShowCreationResponseModel(

    @JsonFieldName("result")
    var storyInfo: List<ShowInfo>
)
