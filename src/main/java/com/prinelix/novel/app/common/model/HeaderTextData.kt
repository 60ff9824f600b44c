/*
 * Adapter row model for a heading with optional info text, per-side margins and optional centring;
 * its view type defaults to 7 and is mutable.
 */
package com.prinelix.novel.app.common.model

import com.prinelix.novel.model.BaseAdapterViewType

data class HeaderTextData(
    val text: String = "",
    val infoText: String? = null,
    val marginStart: Int = 14,
    val marginTop: Int = 0,
    val marginEnd: Int = 14,
    val marginBottom: Int = 8,
    val centerAlign: Boolean = false,
    override var viewType: Int = 7
) : BaseAdapterViewType
