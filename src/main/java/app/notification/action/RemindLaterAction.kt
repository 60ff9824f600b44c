/*
 * Keeps an existing action's type and payload and adds two integer timing values, remindAfterHours
 * and remindTomorrowAt, which are stored and printed but never checked.
 */
package app.notification.action

class RemindLaterAction(
    action: Action,
    val remindAfterHours: Int,
    val remindTomorrowAt: Int,
    ) : Action(action) {
    override fun toString(): String {
        return "RemindLaterAction(actionType=$actionType, payload=$payload, " +
                "remindAfterHours=$remindAfterHours, " +
                "remindTomorrowAt=$remindTomorrowAt)"
    }
}
