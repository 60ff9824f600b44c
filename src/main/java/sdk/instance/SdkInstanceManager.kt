/*
 * Holds at most five SdkInstance objects keyed by app id in insertion order, and remembers the one
 * flagged as default. Additions go through addInstanceIfPossible under LOCK. The reads through
 * instanceMap, getDefaultInstance and getInstance take no lock.
 */
package sdk.instance

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

object SdkInstanceManager {

    private val instances: LinkedHashMap<String, SdkInstance> = LinkedHashMap<String, SdkInstance>()

    private var defaultInstance: SdkInstance? = null

    private const val MAX_INSTANCE_COUNT = 5

    private const val TAG = "Core_SdkInstanceManager"

    private val LOCK = Any()

    private fun hasCapacity(): Boolean {
        return instances.size < MAX_INSTANCE_COUNT
    }

    /**
     * Returns false only when five instances are already held. The capacity check comes before any
     * key lookup, so re-adding a known app id also fails when full, while with room it replaces
     * the earlier entry. For example, with four stored, adding "x" succeeds, and adding "x" again
     * after a fifth is added returns false.
     */
    fun addInstanceIfPossible(sdkInstance: SdkInstance): Boolean {
        synchronized(LOCK) {
            Logger.print {
                "$TAG addInstanceIfPossible() Current Instance Count: ${instances.size}"
            }
            Logger.print {
                "$TAG addInstanceIfPossible() Is default instance initialised? ${defaultInstance != null}"
            }
            Logger.print {
                "$TAG addInstanceIfPossible() Is incoming instance default? ${sdkInstance.instanceMeta.isDefaultInstance}"
            }

            if (hasCapacity()) {
                // A later default instance overwrites the earlier default reference.
                if (sdkInstance.instanceMeta.isDefaultInstance) {
                    defaultInstance = sdkInstance
                }
                instances[sdkInstance.instanceMeta.appId] = sdkInstance
            } else {
                Logger.print { "$TAG addInstanceIfPossible() Ignoring instance max limit reached." }
                return false
            }
        }
        return true
    }

    val instanceMap: Map<String, SdkInstance>
        get() {
            // This hands out the live backing map rather than a copy.
            return instances
        }

    fun getDefaultInstance(): SdkInstance? {
        return defaultInstance
    }

    fun getInstance(appId: String): SdkInstance? {
        return instances[appId]
    }
}
