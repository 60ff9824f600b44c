/*
 * Performs one download synchronously on the calling thread and reports the outcome in a Response.
 * It checks the stored status and the request's status, then opens a connection through the
 * engine's config. An HTTP 416 answer restarts the download from zero, and other 4xx and 5xx codes
 * are treated as server errors. The body is then streamed in 4096-byte chunks into a .temp file
 * through a DownloadSink. On success the temp file is renamed to the final name, the story is
 * repointed at the local file and stored status 2 is saved. Pause and cancel are not pushed to the
 * worker; it polls request.status after each stage and each chunk and returns early.
 */
package app.download

import app.download.scheduler.DownloadServiceHelper
import app.download2.DownloadManager as DownloadEngine
import app.network2.DownloadConfig
import app.player.PlaybackState
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.offline.api.exceptions.ServerSideException
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.Error
import com.prinelix.novel.model.ErrorType
import com.prinelix.novel.model.Response
import sink.DownloadSink
import sink.DownloadSinkFactory
import state.DownloadStatus
import state.SpeedThrottle
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

class DownloadWorker(private val request: DownloadRequest) {
    private var throttle: SpeedThrottle? = null
    private var tempPath: String? = null
    private var connection: DownloadConfig? = null
    private var responseCode: Int? = null
    private var contentLength: Long? = null
    private var inputStream: InputStream? = null
    /**
     * Byte count and time of the last flush. Both start at 0, so the first throttled flush waits
     * only on the byte threshold.
     */
    private var lastFlushTime = 0L
    private var lastFlushBytes = 0L
    private val bufferSize = 4096
    private val flushIntervalMs = 2000L
    private val flushMinBytes = 64L * 1024 // 64KB
    private var sink: DownloadSink? = null

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    init {
        // Injecting in init makes fireBaseEventUseCase available before download reaches its
        // analytics call.
        RadioLyApplication.instance.sharedDiComponent.injectDownloadWorker(this)
    }

    companion object {
        fun create(request: DownloadRequest) = DownloadWorker(request)
    }

    /**
     * HTTP 416 means the requested range cannot be satisfied, so the partial data is discarded.
     * The stored record (if any) and the temp file are dropped, the counters are reset and a fresh
     * connection is made. Returning true tells download that the record is gone, so
     * saveDownloadInfo writes a new one.
     */
    private fun restartIfRangeInvalid(playbackState: PlaybackState?): Boolean {
        if (responseCode == 416 || shouldRetry(playbackState)) {
            playbackState?.let { RadioLyApplication.instance.userUseCase.deleteDownload(request.downloadId) }
            deleteTempFile()
            request.downloadedBytes = 0
            request.totalBytes = 0
            connection = DownloadEngine.getOrCreateInstance().getConfig()
            connection!!.connect(request)
            responseCode = connection?.responseCode
            return true
        }
        return false
    }

    private fun shouldRetry(playbackState: PlaybackState?): Boolean {
        return false
    }

    /**
     * Releases resources in a fixed order: connection, input stream, then a final flush of the
     * sink. The sink is closed in the inner finally even if the flush throws, and every exception
     * is printed rather than rethrown, so cleanup never replaces the download's result.
     */
    private fun closeResources(dos: DownloadSink?) {
        try {
            connection?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        inputStream?.let {
            try {
                it.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        try {
            dos?.let {
                try {
                    flushSink(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } finally {
            try {
                dos?.close()
            } catch (ioException: IOException) {
                ioException.printStackTrace()
            }
        }
    }

    private fun deleteTempFile() {
        val file = File(tempPath!!)
        if (file.exists()) {
            file.delete()
        }
    }

    private fun flushSink(sink: DownloadSink) {
        try {
            sink.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Flushes only when more than 64 KB and more than 2 seconds have passed since the last flush.
     * Example: the first flush comes after the 17th 4096-byte chunk, at 69,632 bytes, because 16
     * chunks make exactly 65,536, which is not more than the limit. Later flushes also need 2,000
     * ms.
     */
    private fun flushThrottled(sink: DownloadSink) {
        val downloadedBytes = request.downloadedBytes
        val now = System.currentTimeMillis()
        val bytesSinceFlush = downloadedBytes - lastFlushBytes
        val timeSinceFlush = now - lastFlushTime
        if (bytesSinceFlush > flushMinBytes && timeSinceFlush > flushIntervalMs) {
            flushSink(sink)
            lastFlushBytes = downloadedBytes
            lastFlushTime = now
        }
    }

    /**
     * Packs the request's id, url, directory, file name, byte counts and story into a
     * PlaybackState and saves it. It must run after download has set contentLength, which is read
     * here with !!.
     */
    private fun saveDownloadInfo() {
        val state = PlaybackState()
        state.title = request.downloadId
        state.coverUrl = request.url
        state.storyId = request.dirPath
        state.subtitle = request.fileName
        state.endTime = request.downloadedBytes
        state.startTime = contentLength!!
        state.progressMs = System.currentTimeMillis()
        state.sequence = 1
        state.story = request.story
        state.author = request.showId

        RadioLyApplication.instance.userUseCase.saveDownload(state)
    }

    fun download(): Response {
        val response = Response()

        val app = RadioLyApplication.instance

        // Stored status 2 is the value written at the end of a successful run, so an already
        // finished download returns success without connecting. These early returns come before
        // the try, so closeResources does not run for them.
        if (app.userUseCase.getDownloadStatus(request.downloadId) == 2) {
            response.isSuccessful = true
            return response
        }

        if (request.status == DownloadStatus.CANCELLED) {
            response.isCancelled = true
            // Cancelled requests record stored status 3, the same value the server-error path
            // writes.
            RadioLyApplication.instance.userUseCase.setDownloadStatus(request.downloadId, 3)
            return response
        }

        if (request.status == DownloadStatus.PAUSED) {
            response.isPaused = true
            return response
        }

        try {
            request.progressListener?.let { throttle = SpeedThrottle(it) }
            tempPath = "${request.dirPath}${File.separator}${request.fileName}.temp"
            val tempFile = File(tempPath!!)

            var playbackState = RadioLyApplication.instance.userUseCase.getPlaybackItem(request.downloadId)

            // A stored record with a leftover temp file: drop the partial data and start over
            if (playbackState != null) {
                if (tempFile.exists()) {
                    tempFile.delete()
                    request.totalBytes = 0
                    request.downloadedBytes = 0
                    RadioLyApplication.instance.userUseCase.setDownloadedBytes(request.downloadId, 0L)
                }
            }

            connection = DownloadEngine.getOrCreateInstance().getConfig()
            connection?.connect(request)

            // Status is checked again after each slow stage (connect, header handling, sink
            // setup), because pause or cancel may have been set from another thread in the
            // meantime.
            if (request.status == DownloadStatus.CANCELLED) {
                response.isCancelled = true
                RadioLyApplication.instance.userUseCase.setDownloadStatus(request.downloadId, 3)
                return response
            }

            if (request.status == DownloadStatus.PAUSED) {
                response.isPaused = true
                return response
            }

            responseCode = connection?.responseCode

            // After a restart the old record no longer exists, so playbackState is cleared to make
            // saveDownloadInfo store a fresh one.
            if (restartIfRangeInvalid(playbackState)) {
                playbackState = null
            }

            // Any HTTP client or server error code goes to the ServerSideException branch of the
            // catch, which cancels the request.
            if (responseCode!! in 400..599) {
                throw ServerSideException()
            }

            // A nonzero totalBytes from earlier is kept. Only when it is 0, for example on a fresh
            // start or after a 416 restart, is the server's content length used.
            contentLength = request.totalBytes
            if (contentLength == 0L) {
                contentLength = connection?.contentLength
                request.totalBytes = contentLength!!
            }

            // A record is written only for a new download; an existing one is left as it is.
            if(playbackState == null) saveDownloadInfo()

            if (request.status == DownloadStatus.CANCELLED) {
                response.isCancelled = true
                RadioLyApplication.instance.userUseCase.setDownloadStatus(request.downloadId, 3)
                return response
            }

            if (request.status == DownloadStatus.PAUSED) {
                response.isPaused = true
                return response
            }

            // Posts onStart to the main executor before anything has been read.
            request.start()

            inputStream = connection?.inputStream

            val bytes = ByteArray(bufferSize)

            // If the parent directory is missing and cannot be created, the file is not created
            // here. A file with no parent directory is created directly through the elvis branch.
            if (!tempFile.exists()) {
                tempFile.parentFile?.let { dir ->
                    if (!dir.exists()) {
                        if (!dir.mkdirs()) return@let
                        tempFile.createNewFile()
                    } else {
                        tempFile.createNewFile()
                    }
                } ?: tempFile.createNewFile()
            }

            sink = DownloadSinkFactory.create(tempFile)

            if (request.status == DownloadStatus.CANCELLED) {
                response.isCancelled = true
                RadioLyApplication.instance.userUseCase.setDownloadStatus(request.downloadId, 3)
                return response
            }

            if (request.status == DownloadStatus.PAUSED) {
                response.isPaused = true
                return response
            }

            while (true) {
                val bytesRead = inputStream!!.read(bytes, 0, bufferSize)

                if (bytesRead == -1) break

                sink!!.write(bytes, 0, bytesRead)
                // downloadedBytes is the running total across chunks and drives the flush
                // throttle.
                request.downloadedBytes += bytesRead

                //flush - throttled
                flushThrottled(sink!!)

                if (request.status == DownloadStatus.CANCELLED) {
                    response.isCancelled = true
                    RadioLyApplication.instance.userUseCase.setDownloadStatus(request.downloadId, 3)
                    return response
                }

                if (request.status == DownloadStatus.PAUSED) {
                    // Pausing flushes first so the bytes already counted are in the temp file. The
                    // cancel return skips this, though closeResources in finally still flushes.
                    flushSink(sink!!)
                    response.isPaused = true
                    return response
                }
            }

            sink!!.flush()
            sink!!.close()
            // Clearing sink keeps closeResources from flushing and closing it a second time in
            // finally.
            sink = null

            val path = "${request.dirPath}${File.separator}${request.fileName}"

            CommonLib.renameFile(tempPath!!, path)

            response.isSuccessful = true

            val story = request.story

            // The previous mediaUrl moves to hlsUrl and mediaUrl now names the local file, before
            // the story and stored status 2 are saved.
            story.hlsUrl = story.mediaUrl
            story.mediaUrl = path
            story.srtUrl = ""

            val appInstance = RadioLyApplication.instance
            appInstance.userUseCase.saveStory(request.downloadId, story)
            appInstance.userUseCase.setDownloadStatus(request.downloadId, 2)

            fireBaseEventUseCase.trackStoryDownload(story)

        } catch (exception: Exception) {
            exception.printStackTrace()

            // A server error cancels the request, which also deletes its stored record and files,
            // then records status 3 and starts the force queue service.
            if (exception is ServerSideException) {
                request.cancel()
                val appInstance = RadioLyApplication.instance
                appInstance.userUseCase.setDownloadStatus(request.downloadId, 3)
                DownloadServiceHelper.Launcher.startForceQueueService(appInstance.applicationContext)
            } else if (exception is IOException) {
                val msg = exception.message ?: ""
                // ENOSPC is the errno for no space left on device, and it starts the storage error
                // service. Other IO errors only produce the error response.
                if (msg.contains("ENOSPC")) {
                    DownloadServiceHelper.Launcher.startStorageErrorService(RadioLyApplication.instance.applicationContext)
                }
            }

            // Every caught exception, server-side ones included, is reported as CONNECTION_ERROR.
            response.error = Error(ErrorType.CONNECTION_ERROR, exception)
            return response

        } finally {
            // Runs for every return inside the try, including the pause and cancel returns, so the
            // connection, stream and sink are released on each path.
            closeResources(sink)
        }

        return response
    }
}
