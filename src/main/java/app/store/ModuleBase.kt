/*
 * Store-list adapter that inflates an EmptySpaceBinding and sizes its space view from the item's
 * margin.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.EmptySpaceBinding
import com.prinelix.novel.app.common.model.EmptySpaceData
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BaseAdapterViewType

/** The store list's gap between sections: an empty row of the item's height in dp. */
class ModuleBase : BaseBindingAdapter() {

    /**
     * Returns 11; PaymentStore returns 24 and WalletStore returns 7.
     */
    override fun getItemLayoutId(): Int = 11

    override fun createBinding(parent: ViewGroup): ViewDataBinding =
        EmptySpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindItem(binding: ViewDataBinding, item: BaseAdapterViewType, position: Int) {
        val space = (binding as EmptySpaceBinding).spaceView
        // The item must be EmptySpaceData or the cast throws. Reassigning layoutParams requests a
        // new layout, and toInt drops the fraction, so 12.7 px becomes 12.
        space.layoutParams = space.layoutParams.apply { height = CommonLib.dpToPx((item as EmptySpaceData).margin.toFloat()).toInt() }
    }
}
