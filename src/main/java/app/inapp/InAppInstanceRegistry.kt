/*
 * Hands out one lazily created object per SDK instance id for each of six in-app collaborators:
 * stats caches, data controllers, repositories, view managers, delivery handlers and presenters.
 * Every getter reads the id from sdkInstance.instanceMeta, then checks and fills its own map while
 * holding the registry's class lock. All six getters share that one lock, so creation is
 * serialized across kinds. Nothing in this object removes an entry, so later calls for the same id
 * return the object built by the first call, even if a later SdkInstance differs in other fields.
 */
package app.inapp

import android.content.Context
import app.trigger.DeliveryHandler
import app.trigger.InAppCache
import core.model.SdkInstance
import core.utils.getAppContext
import moengage.inapp.api.DeliveryStatsApi
import moengage.inapp.api.InAppRepository
import inapp.remote.CampaignRemoteSource
import inapp.ui.Presenter
import inapp.ui.ViewManager
import sdk.instance.ModuleComponentProvider

internal object InAppInstanceRegistry {
    /**
     * Each map is keyed by instanceId and holds at most one object per id; within this object the
     * maps are written only inside the synchronized blocks below.
     */
    private val repositories = mutableMapOf<String, FollowViewHolder>()
    private val controllers = mutableMapOf<String, InAppDataController>()
    private val deliveryHandlers = mutableMapOf<String, DeliveryHandler>()
    private val statsControllers = mutableMapOf<String, InAppCache>()
    private val viewManagers = mutableMapOf<String, ViewManager>()
    private val presenters = mutableMapOf<String, Presenter>()

    fun getStatsController(sdkInstance: SdkInstance): InAppCache {
        val instanceId = sdkInstance.instanceMeta.instanceId
        // Looked up and created under the lock, so two threads racing on the same instanceId
        // create only one object.
        return synchronized(InAppInstanceRegistry::class.java) {
            statsControllers[instanceId] ?: InAppCache().also {
                statsControllers[instanceId] = it
            }
        }
    }

    /**
     * Returns the backing map itself, typed read-only, without taking the lock; callers see
     * entries added later by getStatsController.
     */
    fun getStatsControllers(): Map<String, InAppCache> {
        return statsControllers
    }

    fun getController(sdkInstance: SdkInstance): InAppDataController {
        val instanceId = sdkInstance.instanceMeta.instanceId
        return synchronized(InAppInstanceRegistry::class.java) {
            controllers[instanceId] ?: InAppDataController(sdkInstance).also {
                controllers[instanceId] = it
            }
        }
    }

    /**
     * Like getStatsControllers, this returns the live controllers map, not a snapshot.
     */
    fun getControllers(): Map<String, InAppDataController> {
        return controllers
    }

    fun getRepository(sdkInstance: SdkInstance): FollowViewHolder {
        val instanceId = sdkInstance.instanceMeta.instanceId
        return synchronized(InAppInstanceRegistry::class.java) {
            repositories[instanceId] ?: FollowViewHolder(sdkInstance).also {
                repositories[instanceId] = it
            }
        }
    }

    fun getViewManager(sdkInstance: SdkInstance): ViewManager {
        val instanceId = sdkInstance.instanceMeta.instanceId
        return synchronized(InAppInstanceRegistry::class.java) {
            viewManagers[instanceId] ?: ViewManager(sdkInstance).also {
                viewManagers[instanceId] = it
            }
        }
    }

    fun getDeliveryHandler(context: Context, sdkInstance: SdkInstance): DeliveryHandler {
        // Shadows the parameter so the remote source, data accessor and network repository below
        // all receive the converted context rather than the caller's.
        val context = context.getAppContext()
        val instanceId = sdkInstance.instanceMeta.instanceId
        return synchronized(InAppInstanceRegistry::class.java) {
            // The whole graph is built only on a miss, inside the lock: a CampaignRemoteSource
            // over the data accessor and an InAppRepository whose DeliveryStatsApi uses the
            // network repository. On a hit the context is not used beyond the conversion above.
            deliveryHandlers[instanceId] ?: DeliveryHandler(
                CampaignRemoteSource(
                    context,
                    ModuleComponentProvider.getDataAccessor(
                        context,
                        sdkInstance
                    ), sdkInstance
                ), InAppRepository(
                    sdkInstance = sdkInstance,
                    deliveryStatsApi = DeliveryStatsApi(
                        sdkInstance = sdkInstance,
                        networkRespository = ModuleComponentProvider.getNetworkRepository(
                            context,
                            sdkInstance
                        )
                    )
                ), sdkInstance
            ).also {
                deliveryHandlers[instanceId] = it
            }
        }

    }

    fun getPresenter(sdkInstance: SdkInstance): Presenter {
        val instanceId = sdkInstance.instanceMeta.instanceId
        return synchronized(InAppInstanceRegistry::class.java) {
            presenters[instanceId] ?: Presenter(
                sdkInstance = sdkInstance
            ).also {
                presenters[instanceId] = it
            }
        }
    }

}
