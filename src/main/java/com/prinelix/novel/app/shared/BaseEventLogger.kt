/*
 * Base for loggers that send each event to both the Firebase logger and the batch logger.
 * Subclasses must assign both lateinit fields before logging, or access throws
 * UninitializedPropertyAccessException. The two sends run one after the other on the IO
 * dispatcher, Firebase first, so an exception there skips the batch send.
 */
package com.prinelix.novel.app.shared

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseEventLogger {
    lateinit var batchEventLogger: BatchEventLogger
    lateinit var firebaseEventLogger: FirebaseEventLogger

    protected suspend fun logEventInternal(eventName: String, params: Map<String, Any?>) {
        withContext(Dispatchers.IO) {
            firebaseEventLogger.logEventSuspend(eventName, params)
            batchEventLogger.logEventSuspend(eventName, params)
        }
    }
}
