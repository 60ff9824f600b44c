/*
 * Base RecyclerView holder that takes a data binding and keeps its root view as the item view.
 */
package com.prinelix.novel.app.mobile.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(viewBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewBinding.root)
