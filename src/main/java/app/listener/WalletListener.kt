/*
 * Callbacks for wallet plan screens. Every method except onError has an empty default, so
 * implementers must supply only onError.
 */
package app.listener

import com.prinelix.novel.model.WalletPlan

interface WalletListener {
  fun onDismiss2() {}

  fun onPlanSelected(plan: WalletPlan) {}

  fun onCancel() {}

  fun onRetry() {}

  fun onEvent(eventName: String?, message: String?) {}

  fun onProgress(progressTag: Boolean, progress: Float) {}

  fun onError(error: String)
}
