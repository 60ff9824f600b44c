/*
 * Describes a feed module with a top image, an animation, a list of shows and tab settings, all
 * filled from JSON by Gson.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PopularFeedTypeModel

/**
 * Every property is a nullable var, so callers must check each one for null, and aimationUrl is
 * bound to the anim_url key.
 */
data class PlayerFeedSmartReaderModel(
        @SerializedName("image_url")
        var topImageUrl: String?,

        @SerializedName("anim_url")
        var aimationUrl: String?,

        @SerializedName("shows")
        var listOfShow: List<StoryModel>?,

    @SerializedName("tab_config")
    var tabConfig:List<PopularFeedTypeModel>?
): Data()
