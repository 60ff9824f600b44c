package app.listener

import app.base.BaseRecyclerAdapter
import app.wallet.items.ThresholdCoinItem

class WalletUnlockModule(
	private val walletUnlockBinder: ThresholdCoinItem
) : BaseRecyclerAdapter() {

	override fun createViewBinders(): List<Any> {
		// Capacity is one because exactly one binder is ever registered.
		val list = ArrayList<Any>(1)
		list.add(walletUnlockBinder)
		return list
	}

	init {
		registerViewBinders()
	}
}
