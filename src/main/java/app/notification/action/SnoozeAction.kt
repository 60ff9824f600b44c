/*
 * Keeps an existing action's type and payload and adds the number of hours after a click.
 */
package app.notification.action

class SnoozeAction(
    action: Action,
    val hoursAfterClick: Int
) : Action(action) {
    override fun toString(): String {
        return "SnoozeAction(actionType=$actionType, payload=$payload, hoursAfterClick=$hoursAfterClick)"
    }
}
