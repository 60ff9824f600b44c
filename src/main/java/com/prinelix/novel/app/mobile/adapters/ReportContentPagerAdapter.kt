/*
 * A BaseRecyclerAdapter whose single view binder is the CategoryClickListener passed in,
 * registered during construction.
 */
package com.prinelix.novel.app.mobile.adapters

import app.base.BaseRecyclerAdapter
import app.binders.CategoryClickListener

class ReportContentPagerAdapter(private val reportContentBinder: CategoryClickListener) :
    BaseRecyclerAdapter() {

    init {
        registerViewBinders()
    }

    override fun createViewBinders() = listOf(reportContentBinder)
}
