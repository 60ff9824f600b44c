/*
 * Wraps a row's data binding so adapters can rebind it later.
 */
package app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun getBinding() = binding
}
