/*
 * A result value for a segment check: whether the user is in the segment, whether to show a
 * notification, and the notification payload JSON. equals and hashCode use the same three fields,
 * so objects that are equal get equal hashes.
 */
package uis

import org.json.JSONObject

class UisData
/**
 * Constructs `UisData`
 *
 * @param inSegmentFlag              Whether the user is in the segment
 * @param shouldShowNotificationFlag Indicates whether show notification or not.
 * @param notificationPayload        Notification payload
 */
    (
        val inSegmentFlag: Boolean,
        val shouldShowNotificationFlag: Boolean,
        val notificationPayload: JSONObject
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UisData) {
            return false
        }
        if (inSegmentFlag != other.inSegmentFlag) {
            return false
        }
        if (shouldShowNotificationFlag != other.shouldShowNotificationFlag) {
            return false
        }
        // The payload is compared with JSONObject's own equals, which matches the hashCode it
        // contributes below.
        return if (notificationPayload != other.notificationPayload) {
            false
        } else true
    }

    override fun hashCode(): Int {
        // For example, with both flags true and a payload hash h, the result goes from 0 to 1 to
        // 32, then to 31*32 + h = 992 + h.
        var result = 0
        result = 31 * result + if (inSegmentFlag) 1 else 0
        result = 31 * result + if (shouldShowNotificationFlag) 1 else 0
        result = 31 * result + notificationPayload.hashCode()
        return result
    }

    override fun toString(): String {
        return "UisData(isUserInSegment=$inSegmentFlag, shouldShowNotification=$shouldShowNotificationFlag, notificationPayload=$notificationPayload)"
    }
}
