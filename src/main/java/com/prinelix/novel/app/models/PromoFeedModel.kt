package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.PromoFeedModelEntity

/**
 * Entities may be null when the payload omits them, so callers must check before iterating.
 */
data class PromoFeedModel(
        @field:c_2("entities") val entities: List<PromoFeedModelEntity>?
)
