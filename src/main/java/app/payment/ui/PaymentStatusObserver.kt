/*
 * On the given lifecycle's ON_DESTROY, finds the fragment tagged "PaymentStatusSheet" and
 * dismisses it if it is a BottomSheetDialogFragment. A null activity registers nothing.
 */
package app.payment.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Ties the payment status sheet to the screen that showed it: when that screen is destroyed, the
 * sheet goes with it.
 */
object PaymentStatusObserver {

    fun observe(activity: FragmentActivity?, lifecycle: Lifecycle) {
        activity ?: return
        // Skipped once state is saved, because dismissing then would commit a fragment transaction
        // after onSaveInstanceState.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !activity.supportFragmentManager.isStateSaved) {
                (activity.supportFragmentManager.findFragmentByTag("PaymentStatusSheet") as? BottomSheetDialogFragment)?.dismiss()
            }
        })
    }
}
