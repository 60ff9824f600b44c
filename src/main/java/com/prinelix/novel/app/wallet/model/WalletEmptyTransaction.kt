/*
 * Title and subtitle item for an adapter, with its view type defaulting to 8 but still
 * reassignable.
 */
package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.BaseAdapterViewType

data class WalletEmptyTransaction(val title: String, val subTitle: String, override var viewType: Int =
    8): BaseAdapterViewType
