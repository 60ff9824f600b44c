/*
 * An Action holding a private request count, which is readable from outside only through toString.
 */
package actions

import com.moengage.inapp.model.enums.ActionType

class RequestNotificationAction(action: ActionType,
private val requestCount: Int) : Action(action) {

    override fun toString(): String {
        return "RequestNotificationAction(requestCount=$requestCount)"
    }
}
