package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wraps the list under the "banners" key as a Data subtype, so it can travel wherever Data is
 * expected.
 */
data class PlayerFeedBannerModelWrapper(
    @JsonFieldName("banners")
    var models: List<PlayerFeedBannerModel>
) : Data()
