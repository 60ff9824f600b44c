/*
 * A process-wide flag, false until the service calls setRunning.
 */
package status

/** Whether DownloadSchedulerService runs, as the service last said. */
object DownloadServiceState {
    private var running = false

    fun setRunning(running: Boolean) {
        this.running = running
    }
}
