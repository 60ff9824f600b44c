@file:JvmName("BackStackUtils")

package app.payment.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/** Pops every back stack entry except the first one, only while the lifecycle is resumed. */
fun clearBackStack(activity: FragmentActivity?, owner:Lifecycle?){
    val manager = activity?.supportFragmentManager
    if(owner?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true){
        // The entry count is read once before the loop. For example, 4 entries give 3 pops and
        // keep the bottom one; 0 or 1 entries pop nothing.
        for (i in 0 until ((manager?.backStackEntryCount?:0) - 1)){
            manager?.popBackStack()
        }
    }
}
