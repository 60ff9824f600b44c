package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds one nested "show_info" object; storyModel is non-null, so that key must be present.
 */
data class ShowInfo(

    @JsonFieldName("show_info")
    var storyModel: ShowInfoModel

)
