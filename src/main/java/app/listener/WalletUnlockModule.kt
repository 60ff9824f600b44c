/*
 * Recycler adapter whose only binder is the given ThresholdCoinItem, returned by createViewBinders
 * and registered from the init block.
 */
package app.listener

import app.base.BaseBindingAdapter
import app.base.BaseRecyclerAdapter
import app.wallet.items.ThresholdCoinItem

class WalletUnlockModule(
	private val walletUnlockBinder: ThresholdCoinItem
) : BaseRecyclerAdapter() {

	override fun createViewBinders(): List<BaseBindingAdapter> {
		val list = ArrayList<BaseBindingAdapter>(1)
		list.add(walletUnlockBinder)
		return list
	}

	init {
		registerViewBinders()
	}
}
