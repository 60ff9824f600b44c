/*
 * Keeps an existing action's type and payload and adds the tag of the notification to dismiss.
 */
package app.notification.action

class DismissAction(
    action: Action,
    val notificationTag: String
) : Action(action) {
    override fun toString(): String {
        return "DismissAction(actionType=$actionType, payload=$payload, notificationTag=$notificationTag)"
    }
}
