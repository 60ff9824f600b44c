/*
 * Wraps the list found under the "banners" key and extends Data, so it can be used wherever Data
 * is expected.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName

data class PlayerFeedBannerModelWrapper(
    @SerializedName("banners")
    var models: MutableList<PlayerFeedBannerModel>
) : Data()
