/*
 * FutureTask wrapper that makes a DownloadRunnable orderable inside the pool's
 * PriorityBlockingQueue.
 */
package app.download2

import java.util.concurrent.FutureTask

internal class PrioritizedFuture(private val task: DownloadRunnable) : FutureTask<Any?>(task, null),
    Comparable<PrioritizedFuture> {
    // Higher priority runs first; equal priorities run in request order
    fun compareByPriority(other: PrioritizedFuture): Int {
        val priority = task.priority
        val otherPriority = other.task.priority
        return if (priority == otherPriority) {
            task.order - other.task.order
        } else {
            // Larger ordinal sorts first: ordinals 2 and 1 give 1 - 2 = -1, so this task is taken
            // first.
            otherPriority.ordinal - priority.ordinal
        }
    }

    override fun compareTo(other: PrioritizedFuture): Int {
        return compareByPriority(other)
    }
}
