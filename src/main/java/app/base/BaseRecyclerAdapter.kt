/*
 * Lets a RecyclerView show mixed rows, each drawn by a binder chosen by the item's viewType.
 * Subclasses supply binders via createViewBinders and must call registerViewBinders, which keys
 * each binder by its layout id, before rows are bound. An item's viewType must therefore equal its
 * binder's layout id. Binding either does a full bind, or a partial one when a payload Bundle
 * arrives.
 */
package app.base

import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.model.BaseAdapterViewType
import java.util.Locale

abstract class BaseRecyclerAdapter :
    RecyclerView.Adapter<BindingViewHolder>() {

    private var items: ArrayList<BaseAdapterViewType> = ArrayList()

    protected abstract fun createViewBinders(): List<BaseBindingAdapter>

    private val viewBinders = SparseArray<BaseBindingAdapter>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list map to type 0 instead of throwing.
        return if (position < 0 || position >= items.size)
            0 else items[position].viewType
    }

    protected fun registerViewBinders() {
        for (viewBinder in createViewBinders()) {
            // A later binder with the same layout id overwrites the earlier one.
            viewBinders.put(viewBinder.getItemLayoutId(), viewBinder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // An unregistered viewType fails fast here, while onBindItem only logs.
        return viewBinders[viewType]?.let {
            BindingViewHolder(it.createBinding(parent))
        } ?: throw IllegalArgumentException(
            String.format(
                Locale.US,
                "No view binder found for viewType: %d",
                viewType
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        onBindItem(holder, position)
    }

    open fun onBindItem(holder: BindingViewHolder, position: Int) {
        val binder = viewBinders[getItemViewType(position)]
        binder?.let {
            val binding = holder.getBinding()
            it.bindItem(binding, items[position], position)
            // Forces the bound values into the views now, not on the next frame, so recycled rows
            // never show stale data.
            holder.getBinding().executePendingBindings()
        } ?: Log.e(
            "BaseRecyclerAdapter",
            "Please add the supported view binder to view binders list in adapter"
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: List<Any>) {
        bindItemWithPayloads(holder, position, payloads)
    }

    open fun bindItemWithPayloads(
        holder: BindingViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind; otherwise only the first payload is used, and
        // it is passed as null unless it is a Bundle.
        if (payloads.isEmpty()) {
            onBindItem(holder, position)
        } else {
            val binder = viewBinders[getItemViewType(position)]
            binder?.let {
                it.onBindingCreated(
                    holder.getBinding(),
                    payloads[0] as? Bundle,
                    position
                )
            } ?: Log.e(
                "BaseRecyclerAdapter",
                "Please add the supported view binder to view binders list in adapter"
            )

        }
    }

    companion object {
        const val MAX_VIEW_TYPES = 8
    }

    fun getItems() = items

    fun setItems(items: List<BaseAdapterViewType>) {
        // The list is copied, so later changes to the caller's list do not alter the adapter's data.
        this.items = ArrayList(items)
        // Redraws every row, since no diff is computed.
        notifyDataSetChanged()
    }
}
