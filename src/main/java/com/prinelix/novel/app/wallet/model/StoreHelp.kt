package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.BaseAdapterViewType

/**
 * View type 26 picks the help row; it must not collide with other row types.
 */
data class StoreHelp(
    // adapter view type of the store help row
    override val viewType: Int = 26
) : BaseAdapterViewType
