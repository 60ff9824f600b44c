package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The list is mutable, so holders may add or drop banners in place.
 */
data class PlayerFeedBannerModelWrapper(
    @JsonKeyName("banners")
    var models: MutableList<PlayerFeedBannerModel>
) : Data()
