/*
 * Keeps an existing action's type and payload and adds the phone number to call.
 */
package app.notification.action

class CallAction(
    action: Action,
    val number: String
) : Action(action) {
    override fun toString(): String {
        return "CallAction(actionType=$actionType, payload=$payload, number='$number')"
    }
}
