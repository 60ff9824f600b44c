/*
 * Gson parses one group of promo entities into this model, and the list is null when the key is
 * absent.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.PromoFeedModelEntity

data class PromoFeedModel(
        @field:SerializedName("entities") val entities: List<PromoFeedModelEntity>?
)
