/*
 * Runnable that performs one download request on a pool thread and reports the outcome back to the
 * request. Its order and priority are fixed from the request at construction, so PrioritizedFuture
 * can rank it in the queue.
 */
package app.download2

import app.download.DownloadRequest
import app.download.DownloadWorker
import app.identity.DownloadPriority
import state.DownloadStatus
import com.prinelix.novel.model.Response

internal class DownloadRunnable(downloadTaskRequest: DownloadRequest)
    : Runnable {
    private val request: DownloadRequest
    val order: Int
    var priority: DownloadPriority
        private set
    private var response: Response? = null

    init {
        // MEDIUM stays unless the request carries its own priority.
        this.priority = DownloadPriority.MEDIUM
        this.request = downloadTaskRequest
        this.order = downloadTaskRequest.sequence
        if (downloadTaskRequest.priority != null) {
            this.priority = downloadTaskRequest.priority!!
        }
    }

    override fun run() {
        request.status = DownloadStatus.RUNNING
        // Blocks this thread until DownloadWorker returns; status stays RUNNING for the whole
        // transfer.
        response = DownloadWorker.create(request).download()
        // A response that is none of successful, paused or cancelled is reported as a failure.
        if (response!!.isSuccessful) {
            request.complete()
        } else if (response!!.isPaused) {
            request.pause()
        } else if (!response!!.isCancelled) {
            request.fail()
        }
    }
}
