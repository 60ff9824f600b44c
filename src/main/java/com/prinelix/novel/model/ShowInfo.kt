package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Wraps one ShowInfoModel under the "show_info" key.
 */
data class ShowInfo(@JsonKeyName("show_info") var storyModel: ShowInfoModel)
