/*
 * Keeps one FcmController and one TokenManager per app id, creating each lazily on first request
 * and caching it for the life of the process. Both lookups synchronize on the provider's class
 * object, so concurrent first calls for one app id get the same object.
 */
package push.fcm.token

import android.content.Context
import model.SdkInstance
import repository.TokenManager
import repository.TokenStore
import utils.preferences

internal object FcmControllerProvider {
    private val controllers: MutableMap<String, FcmController> = mutableMapOf()

    private val tokenManagers: MutableMap<String, TokenManager> = mutableMapOf()
    fun getController(sdkInstance: SdkInstance): FcmController {
        // Checked and filled under the lock, so each app id gets a single controller.
        return synchronized(FcmControllerProvider::class.java) {
            return controllers[sdkInstance.instanceMeta.appId] ?: FcmController(sdkInstance).also {
                controllers[sdkInstance.instanceMeta.appId] = it
            }
        }
    }

    fun getTokenManager(context: Context, sdkInstance: SdkInstance): TokenManager {
        return synchronized(FcmControllerProvider::class.java) {
            // The TokenManager wraps the first caller's context preferences; later calls reuse it
            // whatever context they pass.
            return tokenManagers[sdkInstance.instanceMeta.appId] ?: TokenManager(TokenStore(context.preferences(), sdkInstance)).also {
                tokenManagers[sdkInstance.instanceMeta.appId] = it
            }
        }
    }
}
