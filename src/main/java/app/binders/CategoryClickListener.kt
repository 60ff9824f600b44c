/*
 * Plugs into BaseBindingAdapter: createBinding inflates one row, and bindItem casts the binding
 * and the item to the report types and fills the row in.
 */
package app.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.ReportContentItemBinding
import com.prinelix.novel.app.mobile.adapters.ReportItemClickListener
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.ReportingCategories

/**
 * A report category row (view type 19): its name and description; a tap passes the row's position
 * to the listener.
 */
class CategoryClickListener(private val listener: ReportItemClickListener) : BaseBindingAdapter() {

    override fun getItemLayoutId(): Int {
        return 19
    }

    override fun createBinding(parent: ViewGroup): ReportContentItemBinding {
        // The row is inflated without attaching it, which leaves adding it to the parent.
        return ReportContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ViewDataBinding, type: BaseAdapterViewType, position: Int) {
        // Both casts throw ClassCastException if the adapter pairs this binder with another
        // binding or item type.
        val row = binding as ReportContentItemBinding
        val category = type as ReportingCategories
        row.tvTitle.text = category.name
        row.tvDescription.text = category.description
        // The listener receives the position given at bind time.
        row.root.setOnClickListener { listener.onItemClick(position) }
    }
}
