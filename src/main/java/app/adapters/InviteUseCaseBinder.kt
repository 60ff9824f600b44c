/*
 * Binds a store help row whose only behaviour is a help button that calls onRetry on the optional
 * WalletListener. bindItem first casts the generic binding and item to the help types, and the
 * StoreHelp data itself is never read.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.ItemStoreHelpBinding
import app.listener.WalletListener
import com.prinelix.novel.app.wallet.model.StoreHelp
import com.prinelix.novel.model.BaseAdapterViewType

/**
 *@Description : Store Help Adapter
 */

class InviteUseCaseBinder(
    private val listener: WalletListener?,
) : BaseBindingAdapter() {

    override fun getItemLayoutId(): Int {
        return 26
    }

    override fun createBinding(parent: ViewGroup): ItemStoreHelpBinding {
        val binding = ItemStoreHelpBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return binding
    }

    override fun bindItem(
        binding: ViewDataBinding,
        type: BaseAdapterViewType,
        position: Int,
    ) {
        // The casts throw if this binder is given any item other than StoreHelp with its matching
        // binding.
        bindStoreHelp(
            binding as ItemStoreHelpBinding,
            type as StoreHelp,
            position,
        )
    }

    fun bindStoreHelp(binding: ItemStoreHelpBinding, data: StoreHelp, position: Int) {
        // The click listener is reattached on each bind; with a null listener the tap does
        // nothing.
        binding.helpButton.setOnClickListener {
            listener?.onRetry()
        }
    }
}
