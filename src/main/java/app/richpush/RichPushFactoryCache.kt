package app.richpush

import sdk.SdkInstance

/**
 * Cache holder of factory instances
 */
internal object RichPushFactoryCache {
    /**
     * Maintains cache of RichPushNotificationFactory instances. Key, instance mapping
     */
    private val richPushFactoryMap = mutableMapOf<String, RichPushNotificationFactory>()

    /**
     * Returns one factory per instance id, creating it on first use.
     */
    fun getRichPushFactory(sdkInstance: SdkInstance): RichPushNotificationFactory {

        // Looked up and created under the lock, so two threads don't create separate factories
        // for the same id.
        return synchronized(RichPushNotificationFactory::class.java) {
                    val factory = richPushFactoryMap[sdkInstance.instanceMeta.instanceId]
                            ?: RichPushNotificationFactory(sdkInstance)
                    richPushFactoryMap[sdkInstance.instanceMeta.instanceId] = factory
                    factory
                }
    }
}
