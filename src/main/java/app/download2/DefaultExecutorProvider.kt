/*
 * Creates the executors for downloads: main-thread posting, one single-thread background executor,
 * and a fixed-size priority pool built on PriorityThreadFactory threads.
 */
package app.download2

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

internal class DefaultExecutorProvider : ExecutorProvider {
    override val backgroundExecutor: ExecutorService
    override val downloadExecutor: PriorityThreadPoolExecutor

    private val threadFactory: ThreadFactory
    /**
     * Two threads per core plus one; with 4 cores the pool holds 9 threads.
     */
    private val poolSize: Int = Runtime.getRuntime().availableProcessors() * 2 + 1
    override val mainExecutor: Executor

    init {
        mainExecutor = MainThreadExecutor()
        threadFactory = PriorityThreadFactory(10)
        backgroundExecutor = Executors.newSingleThreadExecutor()
        downloadExecutor = PriorityThreadPoolExecutor(poolSize, threadFactory)
    }
}
