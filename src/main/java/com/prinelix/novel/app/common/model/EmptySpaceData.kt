/*
 * Adapter row model for blank space, with a margin defaulting to 0 and view type 11.
 */
package com.prinelix.novel.app.common.model

import com.prinelix.novel.model.BaseAdapterViewType

data class EmptySpaceData(
    val margin: Int = 0,
    override val viewType: Int = 11
) : BaseAdapterViewType
