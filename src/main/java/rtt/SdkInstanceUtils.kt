/*
 * Folds RTT settings across a map of SDK instances: the largest configured sync time, whether
 * remote config enables RTT on every instance, and whether tracking is on while any instance's
 * config enables RTT.
 */
package rtt

import android.content.Context
import model.SdkInstance
import core.utils.CoreUtils
import kotlin.math.max

internal object SdkInstanceUtils {

    fun getMaxSyncTime(sdkInstances: Map<String, SdkInstance>): Long {
        // Starting at 0 makes an empty map yield 0.
        var maxSyncTime: Long = 0
        for (sdkInstance in sdkInstances.values) {
            maxSyncTime = max(maxSyncTime, sdkInstance.config.rttConfig.maxSyncTime)
        }
        return maxSyncTime
    }

    fun areAllRttEnabled(sdkInstances: Map<String, SdkInstance>): Boolean {
        // Starting true makes an empty map yield true; the loop stops at the first remote disable.
        var isRttEnabled = true
        for (sdkInstance in sdkInstances.values) {
            isRttEnabled = isRttEnabled and sdkInstance.remoteConfig.moduleStatus.isRttEnabled
            if (!isRttEnabled) break
        }
        return isRttEnabled
    }

    fun isRttEnabled(context: Context, sdkInstances: Map<String, SdkInstance>): Boolean {
        val isDataTrackingEnabled = CoreUtils.isSdkEnabled(context, sdkInstances)
        var isRttEnabled = false
        for (sdkInstance in sdkInstances.values) {
            isRttEnabled = isRttEnabled or sdkInstance.config.moduleConfig.rttEnabled
        }
        return isDataTrackingEnabled && isRttEnabled
    }
}
