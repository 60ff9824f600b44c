/*
 * Wraps the show_info JSON object, which Gson decodes into storyModel.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ShowInfo(@SerializedName("show_info") var storyModel: ShowInfoModel)
