/*
 * Holds one download's fixed parameters, copied from DownloadRequestBuilder, together with mutable
 * progress state (byte counts, status, queue sequence) that the manager and the worker update.
 * Lifecycle methods set the status where needed and post listener callbacks to the engine's main
 * executor, while file deletions go to its background executor. Every callback-posting method
 * except the one cancel uses returns early once the status is CANCELLED. That makes cancel
 * terminal: it interrupts the running task, removes the stored download record and deletes both
 * the finished file and its .temp partial.
 */
package app.download

import app.download2.DownloadManager as DownloadEngine
import app.identity.DownloadPriority
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import listeners.DownloadFailListener
import listeners.DownloadPauseListener
import listeners.DownloadProgressListener
import listeners.DownloadStartListener
import listeners.DownloadStatusListener
import state.DownloadStatus
import java.io.File
import java.util.concurrent.Future

class DownloadRequest(private val builder: DownloadRequestBuilder) {
    private var future: Future<*>? = null //for cancellation

    var progressListener: DownloadProgressListener? = null
        private set

    private var startListener: DownloadStartListener? = null
    private var pauseListener: DownloadPauseListener? = null
    private var failListener: DownloadFailListener? = null
    private var statusListener: DownloadStatusListener? = null

    var downloadId: String
        private set
    var url: String
        private set
    var dirPath: String
        private set
    var fileName: String
        private set

    var showId : String
        private set

    var story: StoryModel
        private set

    var headers: HashMap<String, String?>?
        private set
    var tag: Any?
        private set
    var priority: DownloadPriority?
        private set
    var connectTimeout: Int
        private set
    var readTimeout: Int
        private set
    var extra: String?
        private set

    /**
     * Updated by the worker as chunks are written. totalBytes stays 0 until the worker fills it in
     * from the server's content length.
     */
    var downloadedBytes: Long = 0
    var totalBytes: Long = 0

    /**
     * The worker reads this between the steps of its loop, so setting CANCELLED or PAUSED from
     * another thread is how a running download is stopped.
     */
    var status: DownloadStatus? = null

    /**
     * Assigned by DownloadManager.enqueue; lower values are handed out first by nextRequest.
     */
    var sequence = 0

    fun setFuture(future: Future<*>?) {
        this.future = future
    }

    /**
     * The listener setters return this for chaining, except setStatusListener, which returns
     * nothing.
     */
    fun setStartListener(onDownloadStartListener: DownloadStartListener): DownloadRequest {
        startListener = onDownloadStartListener
        return this
    }

    fun setFailListener(failListener: DownloadFailListener?): DownloadRequest {
        this.failListener = failListener
        return this
    }

    fun setPauseListener(onDownloadPauseListener: DownloadPauseListener?): DownloadRequest {
        pauseListener = onDownloadPauseListener
        return this
    }

    fun setProgressListener(onProgressListener: DownloadProgressListener?): DownloadRequest {
        progressListener = onProgressListener
        return this
    }

    fun setStatusListener(onDownloadStatusListener: DownloadStatusListener) {
        statusListener = onDownloadStatusListener
    }

    fun cancel() {
        // Status is set before anything else so that the worker's next status check and the other
        // lifecycle methods here already see CANCELLED.
        status = DownloadStatus.CANCELLED

        // cancel(true) interrupts the task if it is already running.
        if(future != null) future!!.cancel(true)

        notifyOnProgress()

        removeFromStore(downloadId)

        // Both the .temp partial and the final name are removed, because a cancel can arrive
        // before or after the worker renames the temp file.
        deleteTempAsync(dirPath, fileName)
        deleteFileAsync(dirPath, fileName)
    }

    /**
     * Unlike fail and complete, pause does not change status; it only posts onPause to the main
     * executor.
     */
    fun pause() {
        if (status == DownloadStatus.CANCELLED) return
        val executor = DownloadEngine.getOrCreateInstance().executors
        executor.mainExecutor.execute { dispatchPaused(this) }
    }

    fun fail() {
        if (status == DownloadStatus.CANCELLED) return
        status = DownloadStatus.FAILED
        val executor = DownloadEngine.getOrCreateInstance().executors
        executor.mainExecutor.execute { dispatchFailure(this) }
    }

    /**
     * Posts onStart without touching status. The worker calls this after the connection is set up
     * and before any data is read.
     */
    fun start() {
        if (status == DownloadStatus.CANCELLED) return
        val executor = DownloadEngine.getOrCreateInstance().executors
        executor.mainExecutor.execute { dispatchStart(this) }
    }

    /**
     * If the request was cancelled first, both the COMPLETED status and the completion callback
     * are skipped.
     */
    fun complete() {
        if (status == DownloadStatus.CANCELLED) return
        status = DownloadStatus.COMPLETED

        val executor = DownloadEngine.getOrCreateInstance().executors
        executor.mainExecutor.execute { dispatchComplete(this) }
    }

    private fun notifyOnProgress() {
        val executor = DownloadEngine.getOrCreateInstance().executors
        executor.mainExecutor.execute { dispatchProgress(this) }
    }

    fun deleteFileAsync(dirPath: String?, fileName: String?) {
        val executor = DownloadEngine.getOrCreateInstance().executors
        executor.backgroundExecutor.execute { deleteFile(dirPath, fileName) }
    }

    fun deleteTempAsync(dirPath: String?, fileName: String?) {
        val executor = DownloadEngine.getOrCreateInstance().executors
        executor.backgroundExecutor.execute { deleteTempFile(dirPath, fileName) }
    }

    /**
     * Posted by cancel; passes the request id to the fail listener's onFail if one is set.
     */
    private fun dispatchProgress(k: DownloadRequest) {
        if (failListener != null) failListener!!.onFail(k.downloadId)
    }

    /**
     * Failure and completion both go through statusListener, so a request with no status listener
     * reports neither.
     */
    private fun dispatchFailure(k: DownloadRequest) {
        if(statusListener != null) statusListener!!.onFailure(k.downloadId)
    }

    private fun dispatchPaused(k: DownloadRequest) {
        if (pauseListener != null) pauseListener!!.onPause(k.downloadId)
    }

    private fun dispatchStart(k: DownloadRequest) {
        if (startListener != null) startListener!!.onStart(k.downloadId)
    }

    private fun dispatchComplete(k: DownloadRequest) {
        if(statusListener != null) statusListener!!.onDownloadCompleted(k.downloadId)
    }

    private fun removeFromStore(downloadId: String) {
        RadioLyApplication.instance.userUseCase.deleteDownload(downloadId)
    }

    private fun deleteFile(dirPath: String?, fileName: String?) {
        val path = dirPath + File.separator + fileName
        val file = File(path)
        if(file.exists()) {
            file.delete()
        }
    }

    private fun deleteTempFile(dirPath: String?, fileName: String?) {
        // Uses the same .temp naming as the worker's tempPath, so this removes the partial file
        // the worker writes.
        val path = dirPath + File.separator + fileName + ".temp"
        val file = File(path)
        if(file.exists()) {
            file.delete()
        }
    }

    /**
     * Connect and read timeouts default to 30_000. Headers, tag, priority and extra stay null
     * unless they are set on the builder before build.
     */
    class  DownloadRequestBuilder(downloadId: String, url: String, dirPath: String, fileName: String, showId: String, story: StoryModel) {
        var downloadId: String? = null
            private set
        var url: String? = null
            private set
        var dirPath: String? = null
            private set
        var fileName: String? = null
            private set

        var showId : String? = null
            private set

        var story : StoryModel? = null
            private set

        var headers: HashMap<String, String?>? = null
        var tag: Any? = null
        var priority: DownloadPriority? = null
        var connectTimeout: Int
        var readTimeout: Int
        var extra: String? = null

        init {
            this.downloadId = downloadId
            this.url = url
            this.dirPath = dirPath
            this.fileName = fileName
            this.showId = showId
            this.story = story
            this.connectTimeout = 30_000
            this.readTimeout = 30_000
        }

        fun build(): DownloadRequest {
            return DownloadRequest(this)
        }
    }

    init {
        // These !! checks hold because the builder's init assigns the fields from non-null
        // parameters and their setters are private.
        downloadId = builder.downloadId!!
        url = builder.url!!
        dirPath = builder.dirPath!!
        fileName = builder.fileName!!
        showId = builder.showId!!
        extra = builder.extra
        headers = builder.headers
        tag = builder.tag
        priority = builder.priority
        connectTimeout = builder.connectTimeout
        readTimeout = builder.readTimeout

        story = builder.story!!
    }
}
