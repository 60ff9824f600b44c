/*
 * Holds API host settings and picks the active API host at call time from a config override, the
 * admin controls or a fixed default.
 */
package com.prinelix.novel.app.shared

import android.text.TextUtils
import config.AppConfig

object ApiHosts {
    @JvmField
    var baseUrl: String = "api.storyapp.example/v2"
    @JvmField
    var apiHost: String = AppConfig.apiHostOverride ?: "api-qa.audioapp.example/s_qa/v2"
    private var fallbackIpPrimary = "203.0.113.10"
    private var fallbackIpSecondary = "203.0.113.11"
    @JvmField
    val supportedCountries: List<String> =
        listOf("IN", "BD", "PK", "SG", "NP", "AE", "QA", "OM", "LK", "BH")
    private var apiVersion = "v2"

    /** The host of the API and payment calls: the one that getApiHost answers. */
    @JvmStatic
    val defaultHost: String
        get() = getApiHost()

    @JvmStatic
    fun getApiHost(): String {
        val apiHost: String? = AppConfig.apiHostOverride
        // An override that is null, empty or the literal text null falls through to the admin
        // controls, then to the fixed host.
        if (!apiHost.isNullOrEmpty() && apiHost != "null" ) {
            return apiHost
        }
        if (!TextUtils.isEmpty(AppSettings.adminControls.api)) return AppSettings.adminControls.api ?: ""
        return "api.storyapp.example/v2"
    }

    @JvmStatic
    fun getAlternateApiHost(): String {
        return "api.audioapp.example"
    }
}
