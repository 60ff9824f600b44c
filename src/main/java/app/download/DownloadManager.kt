/*
 * Keeps a process-wide table of download requests keyed by download id. Each enqueued request gets
 * an increasing sequence number, so nextRequest hands out the lowest-numbered one that is not
 * completed or cancelled. Requests enter through enqueue and are started through submit, which
 * records an analytics event and runs a DownloadRunnable on the engine's download executor. They
 * leave through cancel or clearAll. The instance should come from getOrCreateInstance, since that
 * is where dependency injection runs and submit depends on it.
 */
package app.download

import app.download2.DownloadManager as DownloadEngine
import app.download2.DownloadRunnable
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import state.DownloadStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class DownloadManager private constructor() {
    /**
     * A concurrent map, so the table can be read and changed from different threads without extra
     * locking.
     */
    private val requests: MutableMap<String, DownloadRequest> = ConcurrentHashMap()
    private val sequence = AtomicInteger()

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    fun enqueue(request: DownloadRequest) {
        // Enqueueing an id that is already present replaces its request and gives it a new, higher
        // sequence, which moves it behind everything already queued.
        requests[request.downloadId] = request
        request.status = DownloadStatus.QUEUED
        request.sequence = nextSequence()
    }

    fun cancel(downloadId: String) {
        removeRequest(requests[downloadId])
    }

    fun clearAll() {
        requests.clear()
    }

    /**
     * Example: entries with sequences 3 (COMPLETED), 5 (QUEUED) and 7 (FAILED) yield the request
     * with 5. FAILED, PAUSED and RUNNING entries stay eligible, and null comes back when the map
     * is empty or every entry is completed or cancelled.
     */
    fun nextRequest(): DownloadRequest? {
        if (requests.isEmpty()) {
            return null
        }
        var best: DownloadRequest? = null
        var bestSequence = Int.MAX_VALUE
        for (req in requests.values) {
            if (req.status == DownloadStatus.COMPLETED || req.status == DownloadStatus.CANCELLED) continue
            val requestSequence = req.sequence
            if (requestSequence < bestSequence) {
                bestSequence = requestSequence
                best = req
            }
        }
        return best
    }

    /**
     * Only QUEUED and RUNNING entries count here. Paused, failed, completed and cancelled entries
     * still sit in the map, so size counts them but this does not.
     */
    fun countActive(): Int {
        var count = 0
        for (entry in requests.entries) {
            if (entry.value.status == DownloadStatus.QUEUED || entry.value.status == DownloadStatus.RUNNING) {
                count++
            }
        }
        return count
    }

    fun size(): Int {
        return requests.size
    }

    fun submit(downloadTaskRequest: DownloadRequest) {
        // The returned future is stored on the request so that DownloadRequest.cancel can
        // interrupt the running task.
        fireBaseEventUseCase.trackStoryDownloadStart(downloadTaskRequest.story)
        downloadTaskRequest.setFuture(DownloadEngine.getOrCreateInstance().executors.downloadExecutor.submit(DownloadRunnable(downloadTaskRequest)))
    }

    private fun removeRequest(request: DownloadRequest?) {
        if (request != null) {
            // Cancelling marks the request CANCELLED, interrupts its task and deletes its files
            // before it leaves the map. An unknown id is ignored.
            request.cancel()
            requests.remove(request.downloadId)
        }
    }

    private fun nextSequence(): Int {
        return sequence.incrementAndGet()
    }

    companion object {
        private var instance: DownloadManager? = null

        fun getInstance(): DownloadManager? {
            return instance
        }

        fun setInstance(manager: DownloadManager?) {
            instance = manager
        }

        fun getOrCreateInstance(): DownloadManager {
            if (getInstance() == null) {
                synchronized(DownloadManager::class) {
                    if (getInstance() == null) {
                        setInstance(DownloadManager())
                    }
                }
            }
            // Injection runs on every call, not only when the instance is created, so
            // fireBaseEventUseCase is set before submit uses it.
            RadioLyApplication.instance.sharedDiComponent.injectDownloadManager(getInstance()!!)
            return getInstance()!!
        }
    }
}
