package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The entity list may be absent and is then null.
 */
data class FullScreenPromoModel(
    @c_2("entities")
    val entities: List<FullScreenPromoEntity>?
)
