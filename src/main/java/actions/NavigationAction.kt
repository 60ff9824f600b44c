/*
 * An Action that pairs a navigation type and target URL with an optional untyped key-value map,
 * all exposed as Java fields. toString prints these three but not the action type.
 */
package actions

import com.moengage.inapp.model.enums.ActionType
import com.moengage.inapp.model.enums.NavigationType

class NavigationAction(action: ActionType, @JvmField
val navigationType: NavigationType, @JvmField
val navigationUrl: String, @JvmField
val keyValuePairs: Map<*, *>?) : Action(action) {

    override fun toString(): String {
        return "NavigationAction(navigationType=$navigationType, navigationUrl='$navigationUrl', keyValuePairs=$keyValuePairs)"
    }
}
