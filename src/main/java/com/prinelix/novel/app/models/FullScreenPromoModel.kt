/*
 * Wraps one promo group's entities list, which stays null when the JSON omits that key.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class FullScreenPromoModel(
    @SerializedName("entities")
    val entities: List<FullScreenPromoEntity>?
)
