/*
 * Wraps the show_info object so that each result item yields a ShowInfoModel.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ShowInfo(

    @SerializedName("show_info")
    var storyModel: ShowInfoModel

)
