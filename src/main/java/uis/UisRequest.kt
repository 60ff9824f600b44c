/*
 * A request value for checking a single campaign. It carries a base DeviceRequest, the campaign
 * id, a JSON data point, the timezone and a close-connection flag, and the flag is also handed to
 * the DeviceRequest constructor. Equality and hashing cover exactly these five values in
 * constructor order.
 */
package uis

import device.registration.DeviceRequest
import org.json.JSONObject

class UisRequest
/**
 * Constructs `UisRequest`
 *
 * @param baseRequest               Base request
 * @param campaignId                Campaign id
 * @param dataPoint                 Data point
 * @param timezone                  Timezone
 * @param shouldCloseConnectionFlag Whether connection should be closed after sending request
 */
    (
        val baseRequest: DeviceRequest,
        val campaignId: String,
        val dataPoint: JSONObject,
        val timezone: String,
        private val shouldCloseConnectionFlag: Boolean
) : DeviceRequest(baseRequest, shouldCloseConnectionFlag) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UisRequest) {
            return false
        }
        
        // Superclass equality is not consulted; the base request is compared through its own
        // equals.
        if (baseRequest != other.baseRequest) {
            return false
        }
        if (campaignId != other.campaignId) {
            return false
        }
        // The data point is compared with JSONObject's own equals and hashed with its hashCode
        // below, so the two stay consistent.
        if (dataPoint != other.dataPoint) {
            return false
        }
        if (timezone != other.timezone) {
            return false
        }
        return shouldCloseConnectionFlag == other.shouldCloseConnectionFlag
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier fold in the same field order as equals, starting at 0. For
        // example, if every other field hashed to 0, a true flag would give 1 and a false flag 0.
        var result = 0
        result = 31 * result + baseRequest.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + dataPoint.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + if (shouldCloseConnectionFlag) 1 else 0
        return result
    }

    override fun toString(): String {
        return "UisRequest(baseRequest=$baseRequest, campaignId=$campaignId, dataPoint=$dataPoint, timezone=$timezone, shouldCloseConnectionAfterRequest=$shouldCloseConnectionFlag)"
    }
}
