/*
 * Holds one group of promo entities, and the list is null when the key is absent.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class FullScreenPromoModel(
    @SerializedName("entities")
    val entities: List<FullScreenPromoEntity>?
)
