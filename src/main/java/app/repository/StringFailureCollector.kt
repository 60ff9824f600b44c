/*
 * Clears the paywall config holder whenever the request it is attached to fails.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

/**
 * Error callback that sets `null` on [appUnlockPaywallConfigLiveData].
 */
internal class StringFailureCollector(
	private val appUnlockPaywallConfigLiveData: MutableLiveData<Any?>,
) {

	/**
	 * The error text is never read, so every failure gives null.
	 */
	suspend fun invoke(error: String?) {
		LiveDataUtils.setValue(appUnlockPaywallConfigLiveData, null)
	}
}
