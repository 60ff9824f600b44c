/*
 * Adapter row model for a URL, with height and margin defaulting to -1 and view type 10.
 */
package com.prinelix.novel.app.common.model

import com.prinelix.novel.model.BaseAdapterViewType

data class WebViewData(
    val url: String,
    val height: Int = -1,
    val margin: Int = -1,
    override var viewType: Int = 10
) : BaseAdapterViewType
