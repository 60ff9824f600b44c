/*
 * Store-list adapter that inflates item_store_background as an ImageOnlyBinding and loads the
 * item's imageUrl into its image view through ImageLoader.loadPlain.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.ImageOnlyBinding
import app.share.ImageLoader
import com.prinelix.novel.R
import com.prinelix.novel.app.wallet.model.StoreBackground
import com.prinelix.novel.model.BaseAdapterViewType

/** The store's background picture, across the list. */
class PaymentStore : BaseBindingAdapter() {

    /**
     * Returns 24, unlike the 11 and 7 of the other store adapters.
     */
    override fun getItemLayoutId(): Int = 24

    override fun createBinding(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate<ImageOnlyBinding>(LayoutInflater.from(parent.context), R.layout.item_store_background, parent, false)

    override fun bindItem(binding: ViewDataBinding, item: BaseAdapterViewType, position: Int) {
        // Both casts throw if another binding or item type reaches this adapter.
        ImageLoader.loadPlain(binding.root.context, (binding as ImageOnlyBinding).imageView, (item as StoreBackground).imageUrl)
    }
}
