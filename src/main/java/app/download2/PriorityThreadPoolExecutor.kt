/*
 * Fixed-size pool whose queue is a PriorityBlockingQueue, so waiting downloads are taken in
 * PrioritizedFuture order instead of arrival order.
 */
package app.download2

import java.util.concurrent.Future
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class PriorityThreadPoolExecutor(poolSize: Int, factory: ThreadFactory) : ThreadPoolExecutor(
    poolSize, poolSize, 0L, TimeUnit.MILLISECONDS,
    PriorityBlockingQueue<Runnable?>(), factory
), AutoCloseable {
    override fun close() {
        // What ExecutorService.close() does: no new tasks, then wait for the running ones.
        shutdown()
        awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS)
    }

    override fun submit(task: Runnable): Future<*> {
        // Wraps the task so the queue can compare it; passing anything other than a
        // DownloadRunnable throws ClassCastException.
        val futureTask: PrioritizedFuture = PrioritizedFuture(task as DownloadRunnable)
        execute(futureTask)
        return futureTask
    }
}
