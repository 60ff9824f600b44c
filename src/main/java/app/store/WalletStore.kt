/*
 * Store-list adapter that inflates a HeaderTextBinding and sets its text from the HeaderTextData
 * item.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.HeaderTextBinding
import com.prinelix.novel.app.common.model.HeaderTextData
import com.prinelix.novel.model.BaseAdapterViewType

/** A section's title in the store list. */
class WalletStore : BaseBindingAdapter() {

    /**
     * Returns 7, distinct from ModuleBase's 11 and PaymentStore's 24.
     */
    override fun getItemLayoutId(): Int = 7

    override fun createBinding(parent: ViewGroup): ViewDataBinding =
        HeaderTextBinding.inflateHeaderText(LayoutInflater.from(parent.context), parent, false)

    /**
     * The binding and the item are cast unchecked, so a mismatch throws.
     */
    override fun bindItem(binding: ViewDataBinding, item: BaseAdapterViewType, position: Int) {
        (binding as HeaderTextBinding).headerText.text = (item as HeaderTextData).text
    }
}
