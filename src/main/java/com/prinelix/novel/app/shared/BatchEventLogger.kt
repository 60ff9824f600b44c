/*
 * Forwards analytics events to AnalyticsEventSender, turning the parameter map into a Bundle.
 */
package com.prinelix.novel.app.shared

import app.analytics2.AnalyticsEventSender
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchEventLogger(private val batchNetworkingWrapper: AnalyticsEventSender) {
    fun logEvent(eventName: String, params: Map<String, Any?>) {
        // bundleOf accepts null values but throws IllegalArgumentException for value types a
        // Bundle cannot hold; logEvent runs on the caller's thread, and logEventSuspend moves it
        // to IO.
        batchNetworkingWrapper.sendEventWithUserParams(eventName, bundleOf(*params.toList().toTypedArray()))
    }

    suspend fun logEventSuspend(eventName: String, params: Map<String, Any?>) {
        withContext(Dispatchers.IO) {
            logEvent(eventName, params)
        }
    }
}
