package com.prinelix.novel.app.models

import json.JsonFieldName

/**
 * The "result" array maps to storyInfo; each element wraps its model under "show_info".
 */
data class ShowCreationResponseModel(

    @JsonFieldName("result")
    var storyInfo: List<ShowInfo>
)
