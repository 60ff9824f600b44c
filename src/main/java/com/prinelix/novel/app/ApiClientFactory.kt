/*
 * Builds an OkHttpClient from the given builder and installs FallbackDnsResolver only when the
 * feature flag is on. An unset flag is read once from the remote config key client_dns and then
 * cached.
 */
package com.prinelix.novel.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient

object ApiClientFactory {
@JvmStatic
fun applyDnsConfig(builder: OkHttpClient.Builder): OkHttpClient {
    return when (AnalyticsConfig.featureFlag) {
        true -> builder.dns(FallbackDnsResolver()).build()
        false -> builder.build()
        null -> {
            val featureOn = FirebaseRemoteConfig.getInstance().getBoolean("client_dns")
            AnalyticsConfig.featureFlag = featureOn
            if (featureOn) builder.dns(FallbackDnsResolver()).build()
            else builder.build()
        }
    }
}
}
