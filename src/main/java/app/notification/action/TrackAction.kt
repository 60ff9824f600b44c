/*
 * Keeps an existing action's type and payload and adds a track type, a name and an optional value,
 * which toString prints as null when absent.
 */
package app.notification.action

class TrackAction(
    action: Action,
    val trackType: String,
    val value: String?,       // Optional value
    val name: String          // Name of the tracked item
) : Action(action) {
    override fun toString(): String {
        return "TrackAction(actionType=$actionType, payload=$payload, " +
                "trackType='$trackType', value=$value, name='$name')"
    }
}
