/*
 * Starts the download scheduler service as a foreground service with one of two fixed intent
 * actions: one reporting a storage error, one forcing the next queued download.
 */
package app.download.scheduler

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.prinelix.novel.app.offline.service.DownloadSchedulerService

abstract class DownloadServiceHelper {

    companion object Launcher {

        fun startStorageErrorService(activity: Context) {
            val serviceIntent = Intent(activity, DownloadSchedulerService::class.java).apply {
                action = "com.prinelix.novel.downloads.storage.error"
            }
            // On API 26 and later this requires the service to call startForeground shortly after
            // starting, or the system stops it.
            ContextCompat.startForegroundService(activity, serviceIntent)
        }

        fun startForceQueueService(context: Context) {
            val serviceIntent = Intent(context, DownloadSchedulerService::class.java).apply {
                action = "com.prinelix.novel.downloads.force_queue_next"
            }
            ContextCompat.startForegroundService(context, serviceIntent)
        }
    }
}
