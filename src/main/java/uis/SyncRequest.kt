/*
 * A request value for syncing a set of campaign ids. It carries a base DeviceRequest plus the last
 * sync time, a timezone and a close-connection flag, and the flag is also passed to the
 * DeviceRequest constructor. Equality and hashing cover exactly these five constructor values, so
 * requests built from equal inputs behave as the same key in maps and sets.
 */
package uis

import device.registration.DeviceRequest

class SyncRequest 
/**
 * Constructs `SyncRequest`
 *
 * @param baseRequest               Base request
 * @param campaignIds               Set of campaign ids to be synced
 * @param lastSyncTime              Last sync time
 * @param timezone                  Timezone
 * @param shouldCloseConnectionFlag Whether connection should be closed after request.
 */
    (
        val baseRequest: DeviceRequest,
        val campaignIds: Set<*>,
        val lastSyncTime: Long,
        val timezone: String,
        private val shouldCloseConnectionFlag: Boolean
) : DeviceRequest(baseRequest, shouldCloseConnectionFlag) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SyncRequest) {
            return false
        }
        
        // Only the five constructor values decide equality, and the superclass equals is not
        // consulted.
        if (baseRequest != other.baseRequest) {
            return false
        }
        // Set equality ignores order, so the same ids in a different iteration order still match.
        if (campaignIds != other.campaignIds) {
            return false
        }
        if (lastSyncTime != other.lastSyncTime) {
            return false
        }
        if (timezone != other.timezone) {
            return false
        }
        return shouldCloseConnectionFlag == other.shouldCloseConnectionFlag
    }

    override fun hashCode(): Int {
        // Folds each field in with the multiplier 31, starting from 0, in the same field order as
        // equals. For example, at the last step the flag adds 1 when true and 0 when false.
        var result = 0
        result = 31 * result + baseRequest.hashCode()
        result = 31 * result + campaignIds.hashCode()
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + if (shouldCloseConnectionFlag) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SyncRequest(baseRequest=$baseRequest, campaignIds=$campaignIds, lastSyncTime=$lastSyncTime, timezone=$timezone, shouldCloseConnectionAfterRequest=$shouldCloseConnectionFlag)"
    }
}
