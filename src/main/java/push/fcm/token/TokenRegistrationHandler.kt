/*
 * Obtains the Firebase messaging token and hands it to every SDK instance that has push enabled,
 * retrying when it cannot get one. registerForPush first checks that some instance has push
 * enabled, then requests the token asynchronously. The completion listener goes through
 * onTokenTaskComplete to processTokenRegistrationResult, which either passes a non-blank token to
 * processPushToken or schedules a retry. Retries run on a single-thread scheduler kept in this
 * object's state, and each retry calls registerForPush again. The cycle stops when a token arrives
 * or the SDK is disabled, and onAppBackground cancels any pending retry.
 */
package push.fcm.token

import logger.Logger
import push.model.PushService
import android.content.Context
import model.SdkInstance
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.pushbase.internal.PushBaseUtils
import sdk.instance.SdkInstanceManager
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import core.runtime.SdkStatus

internal object TokenRegistrationHandler {
    private val TAG = "FCM_7.0.0_TokenRegistrationHandler"
    /**
     * Null until the first retry is needed; scheduleTokenRegistrationRetry creates it, and
     * recreates it after onAppBackground has shut it down.
     */
    private var scheduler: ScheduledExecutorService? = null

    /**
     * A failed task and a null or blank result both lead to a retry rather than an exception, so
     * only a non-blank string reaches processPushToken.
     */
    private fun processTokenRegistrationResult(task: Task<*>, context: Context) {
        if (!task.isSuccessful) {
            Logger.print(
                1,
                task.exception
            ) { "$TAG processTokenRegistrationResult() : Task<InstanceIdResult> failed. " }
            scheduleTokenRegistrationRetry(context)
            return
        }

        // A result that is not a String throws here; onTokenTaskComplete catches that and
        // schedules a retry.
        val pushToken = task.result as String?
        if (pushToken.isNullOrBlank()) {
            scheduleTokenRegistrationRetry(context)
            return
        }

        processPushToken(context, pushToken)
    }

    /**
     * Any throwable raised while handling the result, including one from processPushToken, is
     * logged and turned into a retry instead of escaping the listener.
     */
    private fun onTokenTaskComplete(context: Context, task: Task<*>) {
        try {
            processTokenRegistrationResult(task, context)
        } catch (e: Throwable) {
            Logger.print(1, e) { "$TAG registerForPush() : " }
            scheduleTokenRegistrationRetry(context)
        }
    }

    private fun scheduleTokenRegistrationRetry(context: Context) {
        // Returning here while the SDK is disabled is what ends the retry cycle.
        if (!SdkStatus.isSdkEnabled()) return

        Logger.print { "$TAG scheduleTokenRegistrationRetry() : " }
        // A scheduler shut down by onAppBackground rejects new tasks, so a fresh single-thread
        // scheduler is created before scheduling.
        if (scheduler == null || scheduler?.isShutdown == true) {
            scheduler = Executors.newScheduledThreadPool(1)
        }

        val registrationRetryRunnable = Runnable { retryTokenRegistration(context) }
        // The delay is computed by PushBaseUtils.getTokenRetryInterval from all registered
        // instances and is read as seconds.
        scheduler?.schedule(
            registrationRetryRunnable, PushBaseUtils.getTokenRetryInterval(
                SdkInstanceManager.instanceMap
            ),
            TimeUnit.SECONDS
        )
    }

    /**
     * Runs on the scheduler thread and restarts the whole flow, so the push-enabled check in
     * registerForPush is repeated on every attempt.
     */
    private fun retryTokenRegistration(context: Context) {
        Logger.print { "$TAG run() : Will attempt to register for token" }
        registerForPush(context)
    }

    /**
     * Returns true as soon as one instance has push enabled; an empty map gives false.
     */
    private fun isPushEnabledForAnyInstance(sdkInstances: Map<String, SdkInstance>): Boolean {
        for (sdkInstance in sdkInstances.values) {
            if (sdkInstance.config.rtt.push.isEnabled) {
                return true
            }
        }
        return false
    }

    internal fun onAppBackground(context: Context) {
        try {
            Logger.print { "$TAG onAppBackground() : " }
            if (scheduler != null && scheduler?.isShutdown == false) {
                // shutdownNow drops any pending retry; a later retry builds a new scheduler.
                scheduler?.shutdownNow()
            }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$TAG onAppBackground() : " }
        }
    }

    fun registerForPush(context: Context) {
        try {
            Logger.print { "$TAG registerForPush() : Will try to register for push" }
            if (!isPushEnabledForAnyInstance(SdkInstanceManager.instanceMap)) {
                return
            }
            // The request is asynchronous, so this try block only covers starting it; errors in
            // the result are handled by onTokenTaskComplete.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task -> onTokenTaskComplete(context, task) }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$TAG registerForPush() : " }
        }
    }

    internal fun processPushToken(context: Context, token: String) {
        Logger.print { "$TAG processPushToken() : Token: $token" }
        // The token passes through stripIdPrefix once, and that same value goes to PushBaseUtils
        // and to each enabled instance.
        val strippedToken = stripIdPrefix(token)

        PushBaseUtils.handlePushToken(
            strippedToken,
            PushService.FCM,
            PushConfig.DEFAULT_PUSH_KEY
        )

        // Pass the token to every instance where push is enabled.
        for (sdkInstance in SdkInstanceManager.instanceMap.values) {
            if (sdkInstance.config.rtt.push.isEnabled) {
                FcmControllerProvider.getController(sdkInstance).submitToken(context, strippedToken, "MoE")
            }
        }
    }
}
