/*
 * Lets download code choose where each job runs. The main executor is a plain Executor, so it has
 * no submit or shutdown.
 */
package app.download2

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** The executors of the downloads: one for the downloads, one for disk work, the main thread. */
interface ExecutorProvider {
    val backgroundExecutor: ExecutorService
    val downloadExecutor: ExecutorService
    val mainExecutor: Executor
}
