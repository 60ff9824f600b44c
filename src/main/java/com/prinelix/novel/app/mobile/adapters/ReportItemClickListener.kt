/*
 * Passes only the tapped row's position, not the category itself.
 */
package com.prinelix.novel.app.mobile.adapters

/** Told which report category row was tapped. */
interface ReportItemClickListener {
    fun onItemClick(position: Int)
}
