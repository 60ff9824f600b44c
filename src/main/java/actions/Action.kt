/*
 * Base type for actions, holding the action type and printing it in toString.
 */
package actions

import com.moengage.inapp.model.enums.ActionType

abstract class Action(@JvmField
                      val actionType: ActionType) {
    override fun toString(): String {
        return "Action{actionType=$actionType}"
    }
}
