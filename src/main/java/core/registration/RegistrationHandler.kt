/*
 * Stops the scheduled executor when the app moves to the background. onAppBackground returns early
 * if no scheduler exists or it is already shut down.
 */
package core.registration

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import java.util.concurrent.ScheduledExecutorService

class RegistrationHandler internal constructor(private val context: Context, private val sdkInstance: SdkInstance) {

    private var scheduler: ScheduledExecutorService? = null

    var started = false
        private set

    private val tag = "Core_UserRegistrationHandler"

    fun onAppBackground() {
        try {
            val currentScheduler = scheduler
            if (currentScheduler == null || currentScheduler.isShutdown) {
                return
            }
            sdkInstance.logger.log { "${tag} onAppBackground() : Shutting down scheduler." }
            // shutdownNow also interrupts running tasks and drops queued ones, and any throwable
            // is logged instead of propagated.
            scheduler?.shutdownNow()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "${tag} onAppBackground() : " }
        }
    }
}
