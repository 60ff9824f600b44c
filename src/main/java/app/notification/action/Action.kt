/*
 * Holds a notification action's type string and JSON payload; the copy constructor passes the same
 * payload object along, so subclasses share it rather than copying it.
 */
package app.notification.action

import org.json.JSONObject

open class Action(
    val actionType: String,
    val payload: JSONObject
) {
    // Secondary constructor for cloning
    constructor(action: Action) : this(action.actionType, action.payload)

    override fun toString(): String {
        return "Action(actionType='$actionType', payload=$payload)"
    }
}
