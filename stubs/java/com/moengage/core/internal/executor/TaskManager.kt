// Stand-in for MoEngage's shared task executor (com.moengage:moe-android-sdk, which no registry
// serves).
package com.moengage.core.internal.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskManager {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun executor(): ExecutorService = executor
}
