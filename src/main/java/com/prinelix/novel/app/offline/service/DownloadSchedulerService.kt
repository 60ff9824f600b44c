/*
 * Runs a foreground service that feeds stories into a shared download queue one request at a time
 * and reports progress in an ongoing notification. Commands arrive as intent actions in
 * onStartCommand: adding stories reads the local story repository and enqueues one request per
 * story, while other actions remove ids, leave foreground, stop the service or switch to an error
 * notification. Each queue step runs processNextDownload on a dedicated handler thread. The
 * completion and failure listeners refresh the notification and post that same runnable again, so
 * the queue moves on once per finished or failed download. When no next request remains, the queue
 * is cleared, the notification is torn down, the service stops and a completion event is posted.
 */
package com.prinelix.novel.app.offline.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.PowerManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService

import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.Progress

import app.download.DownloadManager as DownloadQueue
import app.download.DownloadRequest
import app.player.PlaybackState
import events.DownloadQueueUpdatedEvent
import events.DownloadsCompletedEvent
import status.DownloadServiceState

import org.greenrobot.eventbus.EventBus

import listeners.DownloadFailListener
import listeners.DownloadPauseListener
import listeners.DownloadProgressListener
import listeners.DownloadStartListener
import listeners.DownloadStatusListener

class DownloadSchedulerService : LifecycleService() {

    /**
     * The lateinit managers and the scheduler are assigned in onCreate and must not be touched
     * before it runs.
     */
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var powerManager: PowerManager
    private lateinit var wifiManager: WifiManager
    private lateinit var schedulerThread: HandlerThread
    /**
     * Bound to schedulerThread's looper, so queue steps run one after another off the main thread.
     */
    private lateinit var downloadScheduler: Handler
    /**
     * Also fetched on demand by each notification helper when still null, because
     * createDownloadChannel runs in onCreate before this is assigned there.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Kept so updateProgressNotification can edit its content view and re-post it without
     * rebuilding the whole notification.
     */
    private var ongoingNotification: Notification? = null
    private var errorNotification: Notification? = null
    private var downloadChannel: NotificationChannel? = null
    private var errorChannel: NotificationChannel? = null
    /**
     * Both locks are created once in onStartCommand with reference counting off, so repeated
     * acquire calls do not stack and a single release frees each one.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * The binder exposes no methods; binding only hands the client an IBinder.
     */
    private var binder = LocalBinder()
    /**
     * The Lazy is kept as its own field so the queue singleton from
     * DownloadQueue.getOrCreateInstance is fetched only on first use. That queue is shared state,
     * not owned by this service.
     */
    private val queueStateLazy = lazy { createQueueState() }
    private val queueState by queueStateLazy
    /**
     * A single runnable instance lets removeCallbacks followed by post collapse repeated triggers,
     * leaving at most one pending queue step.
     */
    private val queueRunnable = Runnable { processNextDownload() }

    /**
     * Replaces the progress view with an error view that has a stop button, keeping the service
     * marked as running.
     */
    private fun showErrorNotification() {
        // On O and later the channel must exist before posting, and the stop paths delete it, so
        // it is recreated here if missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && notificationManager!!.getNotificationChannel("4474") == null)
                createErrorChannel()
        }
        if (notificationManager == null)
            notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // For example, size 5 with 2 still active gives the text "3/5 Episodes Downloaded".
        val totalDownloads = queueState.size()
        val remainingDownloads = queueState.countActive()

        val collapsedRemoteView =
            RemoteViews(packageName, R.layout.error_download_notification_views)
        collapsedRemoteView.setTextViewText(
            R.id.out_of_downloads,
            "${totalDownloads - remainingDownloads}/$totalDownloads Episodes Downloaded"
        )
        // The cross button sends stop_foreground_and_stop_self back to this service, using request
        // code 1.
        collapsedRemoteView.setOnClickPendingIntent(
            R.id.cross,
            createStopPendingIntent(1)
        )

        errorNotification =
            NotificationCompat.Builder(
                this,
                "4474"
            )
                .setSmallIcon(R.drawable.icon_48, 0)
                .setAutoCancel(false)
                .setChannelId("4474")
                .setOngoing(true)
                .setVibrate(null)
                .setSound(null)
                .setCustomContentView(collapsedRemoteView)
                .setContentIntent(createContentIntent())
                .build()

        // This assignment replaces every flag the builder set, leaving only the ongoing flag.
        errorNotification?.flags = Notification.FLAG_ONGOING_EVENT

        // Before O the notification is posted directly and the service leaves foreground while
        // keeping it shown. On O and later the notification becomes the foreground notification
        // under id 4474.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager?.notify(
                4474,
                errorNotification
            )
            stopForeground(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager?.deleteNotificationChannel("4474")
        } else {
            startForeground(
                4474,
                errorNotification
            )
        }

        DownloadServiceState.setRunning(true)
    }

    /**
     * Builds or rebuilds the ongoing progress notification from the queue counts and puts the
     * service in the foreground with it on O and later.
     */
    private fun showDownloadNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && notificationManager!!.getNotificationChannel("7763") == null)
                createDownloadChannel()
        }
        val totalDownloads = queueState.size()
        val remainingDownloads = queueState.countActive()
        if (notificationManager == null)
            notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val collapsedRemoteView =
            RemoteViews(packageName, R.layout.download_ongoing_notification_view)
        collapsedRemoteView.setTextViewText(
            R.id.out_of_downloads,
            "${totalDownloads - remainingDownloads}/$totalDownloads Episodes Downloaded"
        )
        // This is a determinate bar with max set to the total and progress set to the completed
        // count; for example, 5 total with 2 active fills 3 of 5.
        collapsedRemoteView.setProgressBar(
            R.id.download_progress_bar,
            totalDownloads,
            totalDownloads - remainingDownloads,
            false
        )

        // Uses channel 7763 and public visibility, so the counter is shown in full on the lock
        // screen.
        ongoingNotification =
            NotificationCompat.Builder(
                this,
                "7763"
            )
                .setSmallIcon(R.drawable.icon_48, 0)
                .setAutoCancel(false)
                .setChannelId("7763")
                .setOngoing(true)
                .setVibrate(null)
                .setSound(null)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCustomContentView(collapsedRemoteView)
                .setContentIntent(createContentIntent())
                .build()

        ongoingNotification?.flags = Notification.FLAG_ONGOING_EVENT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager?.notify(
                7763,
                ongoingNotification
            )
            stopForeground(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager?.deleteNotificationChannel("7763")
        } else {
            startForeground(
                7763,
                ongoingNotification
            )
        }

        DownloadServiceState.setRunning(true)
    }

    /**
     * Creates the silent, non-vibrating download channel; it is a no-op below O.
     */
    private fun createDownloadChannel() {
        if (notificationManager == null)
            notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            downloadChannel = NotificationChannel(
                "7763",
                "Downloads",
                2
            )
            downloadChannel?.setSound(null, null)
            downloadChannel?.enableVibration(false)
            notificationManager?.createNotificationChannel(downloadChannel!!)
        }
    }

    /**
     * Same as createDownloadChannel, but for the error channel 4474.
     */
    private fun createErrorChannel() {
        if (notificationManager == null)
            notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            errorChannel =
                NotificationChannel("4474", "Error", 2)
            errorChannel?.setSound(null, null)
            errorChannel?.enableVibration(false)
            notificationManager?.createNotificationChannel(errorChannel!!)
        }
    }

    /**
     * Only action number 1 maps to an intent. Any other number returns null. The number doubles as
     * the request code, so different actions get distinct PendingIntents.
     */
    private fun createStopPendingIntent(actionNumber: Int): PendingIntent? {
        val stopIntent = Intent(this, DownloadSchedulerService::class.java)
        return when (actionNumber) {
            1 -> {
                stopIntent.action = "com.prinelix.novel.downloads.stop_foreground_and_stop_self"
                // From S onward a PendingIntent must declare mutability, so FLAG_IMMUTABLE is
                // passed there and flags stay 0 below it.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    PendingIntent.getService(this, actionNumber, stopIntent, 0)
                } else {
                    PendingIntent.getService(
                        this,
                        actionNumber,
                        stopIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                }
            }
            else -> null
        }
    }

    /**
     * Runs on the scheduler thread. Submitting starts one request, and the next step is posted
     * only by the completion or failure listener.
     */
    private fun processNextDownload() {
        val request = queueState.nextRequest()
        if (request != null) {
            queueState.submit(request)
        } else {
            // No items to process, suspend downloads (last download)
            queueState.clearAll()
            stopForeground(true)
            notificationManager?.cancel(7763)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager?.deleteNotificationChannel("7763")
            stopSelf()
            DownloadServiceState.setRunning(false)
            DownloadsCompletedEvent(true).let { EventBus.getDefault().post(it) }
        }
        // Posted after both branches, so observers hear of every step, including the final one.
        DownloadQueueUpdatedEvent(true).let { EventBus.getDefault().post(it) }
    }

    inner class LocalBinder : Binder()

    /**
     * Returns the process-wide queue instance rather than a new one.
     */
    private fun createQueueState(): DownloadQueue {
        return DownloadQueue.getOrCreateInstance()
    }

    /**
     * Opens FeedActivity with extra action=downloads, reusing an existing instance through
     * CLEAR_TOP.
     */
    private fun createContentIntent(): PendingIntent? {
        val intent = Intent(this, FeedActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(
            "action",
            "downloads"
        )
        // The fixed request code 6672 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
        // refreshes its extras each time.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 6672,
                intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this, 6672,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    }

    override fun onBind(intent: Intent): IBinder {
        // The super call lets LifecycleService advance its lifecycle on bind, which the repository
        // observer in onStartCommand relies on.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // The thread starts before the Handler is built, because looper is only available on a
        // started HandlerThread.
        schedulerThread = HandlerThread("download_scheduler")
        schedulerThread.start()

        downloadScheduler = Handler(schedulerThread.looper)

        createDownloadChannel()

        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Pending queue steps are dropped before the looper quits, and quitSafely still lets any
     * message that is already due finish.
     */
    override fun onDestroy() {
        super.onDestroy()

        stopForeground(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager?.deleteNotificationChannel("7763")
        DownloadServiceState.setRunning(false)

        // tear down
        downloadScheduler.removeCallbacksAndMessages(null)

        schedulerThread.quitSafely()

        // The locks are released only if held, since they may never have been created or may have
        // timed out.
        if (wakeLock?.isHeld == true)
            wakeLock?.release()

        if (wifiLock?.isHeld == true)
            wifiLock?.release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent, as on a system restart, does nothing and does not touch the locks.
        if (intent == null)
            return START_NOT_STICKY

        when (intent.action) {
            "com.prinelix.novel.downloads.force_queue_next" -> {
                if (queueState.countActive() < 1) {
                    // No items to process, suspend processing for now
                    stopForeground(true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        notificationManager?.deleteNotificationChannel("7763")
                    stopSelf()
                    DownloadServiceState.setRunning(false)
                } else {
                    showDownloadNotification()
                    downloadScheduler.removeCallbacks(queueRunnable)
                    downloadScheduler.post(queueRunnable)
                }
            }
            "com.prinelix.novel.downloads.add_to_queue" -> {
                // The observer is bound to this service's lifecycle. Each emission passes the
                // whole story list to enqueueStories, including any emission after the service is
                // already running.
                RadioLyApplication.mInstance.localStoryRepository.all()
                    .observe(this) { enqueueStories(it) }
            }
            "com.prinelix.novel.downloads.stop_foreground" -> {
                stopForeground(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager?.deleteNotificationChannel("7763")
                    notificationManager?.deleteNotificationChannel("4474")
                }
                DownloadServiceState.setRunning(false)
            }
            "com.prinelix.novel.remove_from_queue" -> {
                if (queueState.countActive() < 1) {
                    // No items to process, suspend processing for now
                    showDownloadNotification()
                    stopForeground(true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        notificationManager?.deleteNotificationChannel("7763")
                    stopSelf()
                    DownloadServiceState.setRunning(false)
                } else {
                    val removeList = intent.getStringArrayListExtra("remove_list") as ArrayList<String>

                    // dequeue all requested ids
                    for (id in removeList) {
                        queueState.cancel(id)
                    }

                    showDownloadNotification()
                    updateProgressNotification()

                    // The cancellations may have emptied the queue, so this repeats the stop path
                    // from the branch above.
                    if (queueState.countActive() < 1) {
                        // No items to process, suspend processing for now
                        stopForeground(true)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            notificationManager?.deleteNotificationChannel("7763")
                        stopSelf()
                        DownloadServiceState.setRunning(false)
                    }
                }
            }

            "com.prinelix.novel.downloads.stop_foreground_and_stop_self" -> {
                stopForeground(true)
                notificationManager?.cancel(7763)
                notificationManager?.cancel(4474)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager?.deleteNotificationChannel("7763")
                    notificationManager?.deleteNotificationChannel("4474")
                }
                stopSelf()
                DownloadServiceState.setRunning(false)
            }

            "com.prinelix.novel.downloads.storage.error" -> {
                downloadScheduler.removeCallbacksAndMessages(null)
                showErrorNotification()
            }
        }

        // The locks are created lazily on the first non-null command and reused after that.
        if (wifiLock == null) {
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "mylock")
            wifiLock?.setReferenceCounted(false)
        }
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "prinelix:downloads"
            )
            wakeLock?.setReferenceCounted(false)
        }

        // Both locks are acquired on every command. The wake lock times out after 30 minutes if
        // onDestroy never releases it. An UnsupportedOperationException is caught, so the command
        // still returns normally.
        try {
            wifiLock?.acquire()

            wakeLock?.acquire(30 * 60 * 1000L /*30 minutes*/)
        } catch (e: UnsupportedOperationException) {

        }
        // NOT_STICKY means the system will not restart the service after killing it, so queued
        // work resumes only when a new command arrives.
        return START_NOT_STICKY
    }

    /**
     * Turns each story into a download request and then schedules one queue step. An empty list
     * stops the service instead.
     */
    private fun enqueueStories(stories: List<PlaybackState>) {
        if (stories.size < 1) {
            stopForeground(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager?.deleteNotificationChannel("7763")
            DownloadServiceState.setRunning(false)
            stopSelf()
        } else {
            stories.forEach {
                // getStoragePath and story are force-unwrapped, so a null value throws here and
                // stops the loop partway.
                val downloadRequest = DownloadRequest.DownloadRequestBuilder(
                    it.title,
                    it.coverUrl,
                    CommonLib.getStoragePath(this)!!,
                    it.title,
                    it.author,
                    it.story!!
                )
                    .build()

                // Only the fail and status listeners hold the service and drive the queue; the
                // start, pause and progress listeners do nothing.
                downloadRequest.setStartListener(StoryStartListener())
                    .setPauseListener(StoryCompleteListener())
                    .setFailListener(StoryErrorListener(this))
                    .setProgressListener(ProgressListener())
                    .setStatusListener(StoryDownloadListener(this))

                queueState.enqueue(downloadRequest)

            }
            // One step is scheduled after all stories are enqueued, not one per story.
            showDownloadNotification()
            downloadScheduler.removeCallbacks(queueRunnable)
            downloadScheduler.post(queueRunnable)
        }
    }

    /**
     * Refreshes the counts on the existing ongoing notification and re-posts it under id 7763. It
     * does nothing until showDownloadNotification has built one.
     */
    private fun updateProgressNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null && notificationManager!!.getNotificationChannel("7763") == null)
                createDownloadChannel()
        }
        if (ongoingNotification?.contentView != null) {
            val totalDownloads = queueState.size()
            val remainingDownloads = queueState.countActive()

            ongoingNotification?.contentView?.setTextViewText(
                R.id.out_of_downloads,
                "${totalDownloads - remainingDownloads}/$totalDownloads Episodes Downloaded"
            )
            ongoingNotification?.contentView?.setProgressBar(
                R.id.download_progress_bar,
                totalDownloads,
                totalDownloads - remainingDownloads,
                false
            )
            notificationManager?.notify(
                7763,
                ongoingNotification
            )
        }
    }

    class StoryStartListener : DownloadStartListener {
        override fun onStart(storyId: String) {
        }
    }

    class StoryCompleteListener : DownloadPauseListener {
        override fun onPause(storyId: String) {
        }
    }

    /**
     * A failed download is handled like a finished one: the count is refreshed and the next
     * request is queued, so one failure does not stall the queue.
     */
    class StoryErrorListener(private val service: DownloadSchedulerService) :
        DownloadFailListener {
        override fun onFail(storyId: String) {
            service.updateProgressNotification()
            service.downloadScheduler.removeCallbacks(service.queueRunnable)
            service.downloadScheduler.post(service.queueRunnable)
        }
    }

    class ProgressListener : DownloadProgressListener {
        override fun onProgress(progress: Progress) {
        }
    }


    /**
     * Only completion drives the queue. The started callback is left empty, and each completion
     * posts one new step.
     */
    class StoryDownloadListener(private val service: DownloadSchedulerService) :
        DownloadStatusListener {
        override fun onDownloadStarted(storyId: String) {
        }

        override fun onDownloadCompleted(storyId: String) {
            service.updateProgressNotification()
            service.downloadScheduler.removeCallbacks(service.queueRunnable)
            service.downloadScheduler.post(service.queueRunnable)
        }
    }

    companion object
}
