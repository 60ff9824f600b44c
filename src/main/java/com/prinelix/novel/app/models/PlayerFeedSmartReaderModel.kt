package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PopularFeedTypeModel

/**
 * Every field is nullable and mutable, so image, animation, shows and tab config may each be
 * absent and reassigned.
 */
data class PlayerFeedSmartReaderModel(
        @JsonKeyName("image_url")
        var topImageUrl: String?,

        @JsonKeyName("anim_url")
        var aimationUrl: String?,

        @JsonKeyName("shows")
        var listOfShow: List<StoryModel>?,

    @JsonKeyName("tab_config")
    var tabConfig:List<PopularFeedTypeModel>?
): Data()
