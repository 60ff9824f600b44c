// Stand-in for MoEngage's SDK instance (com.moengage:moe-android-sdk, which no registry serves):
// the instance's id and the remote switches that the SDK's own code in the tree reads. With no
// MoEngage server here, the remote config keeps the SDK's defaults (app and modules enabled).
package com.moengage.core.internal.model

import com.moengage.core.internal.logger.Logger

class SdkInstance(
    val instanceMeta: InstanceMeta = InstanceMeta("default", true),
    val remoteConfig: RemoteConfig = RemoteConfig()
) {
    val logger = InstanceLogger()
}

class InstanceLogger {
    fun log(logLevel: Int = 3, throwable: Throwable? = null, message: () -> String) =
        Logger.print(logLevel, throwable, message)
}

class InstanceMeta(val instanceId: String, val isDefaultInstance: Boolean) {
    val appId: String get() = instanceId
}

class RemoteConfig(
    val isAppEnabled: Boolean = true,
    val moduleStatus: RemoteModuleStatus = RemoteModuleStatus()
)

class RemoteModuleStatus(val isInAppEnabled: Boolean = true)
