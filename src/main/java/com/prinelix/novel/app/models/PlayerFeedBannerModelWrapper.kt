/*
 * Gson maps the JSON "banners" array into a list of banner models, wrapped as a Data subtype.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PlayerFeedBannerModelWrapper(
    @SerializedName("banners")
    var models: List<PlayerFeedBannerModel>
) : Data()
