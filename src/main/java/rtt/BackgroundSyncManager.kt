/*
 * Schedules the RTT background sync job and runs the sync when the system starts it.
 * scheduleBackgroundSync returns without scheduling when isRttEnabled or areAllRttEnabled reports
 * false; otherwise it registers one JobScheduler job whose minimum latency is the largest sync
 * time among instances. When the job fires, startJob moves the work to the shared executor. There
 * runJobSync syncs every instance on that instance's own task handler, waits for all of them,
 * schedules the next job and reports completion. A lock keeps scheduling calls from overlapping.
 */
package rtt

import logger.Logger
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import model.JobParameters
import model.JobResult
import model.SdkInstance
import com.moengage.rtt.internal.RttSyncJob
import core.utils.CoreUtils
import core.utils.TimeUtils
import java.util.concurrent.CountDownLatch
import sdk.instance.SdkInstanceManager
import rtt.SdkInstanceUtils.areAllRttEnabled
import rtt.SdkInstanceUtils.getMaxSyncTime
import rtt.SdkInstanceUtils.isRttEnabled
import core.task.SdkTask
import core.runtime.SdkStatus
import core.runtime.TaskManager

internal object BackgroundSyncManager {
    /**
     * Guards scheduleBackgroundSync so that concurrent callers, including runJobSync on the
     * executor thread, never build and submit the job at the same time.
     */
    private val lock = Any()

    /**
     * Exceptions are logged and not rethrown, so callers never see a scheduling failure.
     */
    fun scheduleBackgroundSync(context: Context) =
        synchronized(lock) {
            try {
                val allInstances = SdkInstanceManager.instanceMap
                if (!isRttEnabled(
                        context,
                        allInstances
                    ) || !areAllRttEnabled(allInstances)
                ) {
                    Logger.print { "RTT_2.6.1_BackgroundSyncManager scheduleBackgroundSync() : Not scheduling background sync." }
                    return@synchronized
                }
                // There is a single job for all instances, so it uses the longest sync time of any
                // of them.
                val syncTime = getMaxSyncTime(allInstances)
                scheduleFetchJob(context, syncTime)
            } catch (e: Exception) {
                Logger.print(1, e) { "RTT_2.6.1_BackgroundSyncManager scheduleBackgroundSync() : " }
            }
        }

    /**
     * Returns at once; the job stays open until runJobSync calls jobComplete on the executor
     * thread.
     */
    fun startJob(context: Context, params: JobParameters) {
        TaskManager.executor.submit(Runnable { runJobSync(context, params) })
    }

    private fun scheduleFetchJob(context: Context, syncTime: Long) {
        val componentName = ComponentName(context, RttSyncJob::class.java)
        // The fixed job id means each call replaces any pending job with that id instead of adding
        // another, and setMinimumLatency keeps the job from running before syncTime has passed.
        val jobInfoBuilder = JobInfo.Builder(91001, componentName)
            .setOverrideDeadline(TimeUtils.currentTimeMillis() + syncTime + 60 * 60 * 1000L)
            .setMinimumLatency(syncTime)
        CoreUtils.configureJobInfo(
            context,
            jobInfoBuilder
        )
        // setPersisted is only applied when the app holds RECEIVE_BOOT_COMPLETED, which
        // JobScheduler requires for jobs that survive a reboot.
        if (CoreUtils.hasPermission(
                context,
                "android.permission.RECEIVE_BOOT_COMPLETED"
            )
        ) {
            jobInfoBuilder.setPersisted(true)
        }
        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val result = jobScheduler.schedule(jobInfoBuilder.build())
        Logger.print { "RTT_2.6.1_BackgroundSyncManager scheduleFetchJob() : Scheduling result: $result" }
    }

    /**
     * The next job is scheduled only after every instance has finished syncing, and jobComplete
     * comes last with jobHasFailed false however the individual syncs went.
     */
    private fun runJobSync(context: Context, params: JobParameters) {
        syncAllInstances(context)
        scheduleBackgroundSync(context)
        val jobResult = JobResult(
            params.jobId,
            jobHasFailed = false
        )
        (params.jobService).jobComplete(jobResult)
    }

    private fun syncAllInstances(context: Context) {
        val instances = SdkInstanceManager.instanceMap
        // The latch needs one countdown from each instance. If a task never runs, await blocks
        // this executor thread.
        val countDownLatch = CountDownLatch(instances.size)
        // Each instance syncs on its own task handler, so instances run in parallel while this
        // thread waits on the latch.
        instances.values.forEach { sdkInstance ->
            sdkInstance.taskHandler.execute(
                SdkTask(
                    "RTT_BACKGROUND_DATA_SYNC", true
                ) { syncInstance(sdkInstance, context, countDownLatch) }
            )
        }
        // With no instances the latch starts at zero and await returns immediately.
        countDownLatch.await()
    }

    /**
     * While the SDK is disabled the sync is skipped, but the latch is still counted down.
     */
    private fun syncInstance(
        sdkInstance: SdkInstance,
        context: Context,
        countDownLatch: CountDownLatch
    ) {
        try {
            if (SdkStatus.isSdkEnabled()) {
                RttControllerFactory.getController(sdkInstance)
                    .performSync(context)
            }
        } finally {
            // The countdown sits in finally so that an exception from performSync cannot leave
            // syncAllInstances waiting forever.
            countDownLatch.countDown()
        }
    }
}
