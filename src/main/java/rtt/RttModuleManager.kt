/*
 * Registers a single app background listener for the RTT module and, on each background callback,
 * asks BackgroundSyncManager to schedule a background sync.
 */
package rtt

import android.content.Context
import lifecycle.LifecycleManager
import listeners.AppBackgroundListener
import logging.Logger

internal object RttModuleManager : AppBackgroundListener {

    private var initialised = false
    private val lock = Any()

    /**
     * Registers this module for app background callbacks, once.
     */
    fun initialiseModule() {
        if (initialised) return
        synchronized(lock) {
            // Checked again inside the lock so two racing callers cannot both register the
            // listener; the first check skips locking once done.
            if (initialised) return
            Logger.print(message = {
                "RTT_2.6.1_RttModuleManager initialiseModule() : Initialising Rtt module"
            })
            // register for app background callbacks
            LifecycleManager.addBackgroundListener(this)
            initialised = true
        }
    }

    override fun onAppBackground(context: Context) {
        Logger.print(message = { "RTT_2.6.1_RttModuleManager onAppBackground() : " })
        BackgroundSyncManager.scheduleBackgroundSync(context)
    }

}
