/*
 * Builds the API base URL over HTTPS from whatever host ApiHosts currently returns.
 */
package config

import com.prinelix.novel.app.shared.ApiHosts

object ApiConfig {
    /** The main API's base URL, without a trailing slash. */
    @JvmStatic
    fun baseUrl(): String = "https://" + ApiHosts.getApiHost()
}
