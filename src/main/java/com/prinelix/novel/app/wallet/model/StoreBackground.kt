package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.BaseAdapterViewType

/**
 * Default view type 24 selects the background row in the store adapter.
 */
data class StoreBackground(
    val imageUrl: String?,
    val cta: String?,
    // adapter view type of the store background row
    override val viewType: Int = 24,
) : BaseAdapterViewType
