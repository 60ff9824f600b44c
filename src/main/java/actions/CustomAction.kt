/*
 * An Action that carries an optional untyped key-value map, which toString prints without the
 * action type.
 */
package actions

import com.moengage.inapp.model.enums.ActionType

class CustomAction(action: ActionType, @JvmField
val keyValuePairs: Map<*, *>?) : Action(action) {

    override fun toString(): String {
        return "CustomAction(keyValuePairs=$keyValuePairs)"
    }
}
