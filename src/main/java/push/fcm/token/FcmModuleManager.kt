/*
 * Registers itself once with ModuleRegistry as an app-background listener and passes each
 * background callback on to TokenRegistrationHandler.
 */
package push.fcm.token

import android.content.Context
import listeners.AppBackgroundListener
import logger.Logger
import modules.ModuleRegistry

internal object FcmModuleManager : AppBackgroundListener {

    private var initialised = false

    private val LOCK = Any()

    override fun onAppBackground(context: Context){
        Logger.print {
            "$tag onAppBackground() : "
        }
        TokenRegistrationHandler.onAppBackground(context = context)
    }

    fun initialise(){
        // The unlocked check skips the lock once setup is done, and the locked check below stops a
        // second registration when two threads race.
        if(initialised){
            return
        }
        synchronized(LOCK) {
            if(initialised){
                return
            }
            Logger.print {
                "$tag initialiseModule() : Initialising FCM module"
            }

            ModuleRegistry.register(this)
            initialised = true
        }
    }

    private val tag = "FCM_7.0.0_FcmModuleManager"


}
