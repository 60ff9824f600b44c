package rtt

import android.content.Context
import local.LocalRepository
import model.SdkInstance
import sdk.instance.ModuleComponentProvider
import remote.ApiManager
import remote.RemoteRepository
import repository.RttCache
import repository.RttRepository

/**
 *
 * This class is used to provide the references
 * to [RttController] and [RttRepository]
 */
internal object RttControllerFactory {

    /**
     * Instances of [RttController], each one
     * stored under the instance id of its SDK instance.
     */
    private val controllers = mutableMapOf<String, RttController>()
    /**
     * Repositories are keyed by instance id, the same as controllers, so each SDK instance shares
     * one repository.
     */
    private val repositories = mutableMapOf<String, RttRepository>()

    /**
     * Provides the instances of [RttController] based on
     * different instances of SDK as running in the memory.
     *
     * @param sdkInstance SdkInstance
     * @return [RttController]
     */

    fun getController(sdkInstance: SdkInstance): RttController {
        val instanceId = sdkInstance.instanceMeta.instanceId
        // Looked up and created under the lock, so two threads don't each create a controller.
        return synchronized(RttControllerFactory::class.java) {
            return controllers[instanceId]
                ?: RttController(sdkInstance).also { controllers[instanceId] = it }
        }
    }

    /**
     * Provides the instances of [RttRepository] based on
     * different instances of SDK as running in the memory.
     *
     * @param context
     * @param sdkInstance SdkInstance
     * @return [RttRepository]
     */
    fun getRepository(context: Context, sdkInstance: SdkInstance): RttRepository {
        val instanceId = sdkInstance.instanceMeta.instanceId
        // Locked as in getController, so only one repository with its cache
        // exists per instance.
        return synchronized(RttControllerFactory::class.java) {
            return repositories[instanceId] ?: run {
                RttRepository(
                    RemoteRepository(sdkInstance, ApiManager(
                        sdkInstance,
                        ModuleComponentProvider.getDeviceRepository(context, sdkInstance)
                    )),
                    LocalRepository(
                        context,
                        ModuleComponentProvider.getLocalRepository(context, sdkInstance),
                        sdkInstance
                    ),
                    RttCache(),
                    sdkInstance
                )
                    .also { repositories[instanceId] = it }
            }
        }
    }
}
