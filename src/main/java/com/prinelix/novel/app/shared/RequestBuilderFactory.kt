/*
 * Starts an OkHttp URL builder with the shared query parameters for region, locale, user, device
 * and access token; callers add their own parameters and build.
 */
package com.prinelix.novel.app.shared

import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.IpLocaleModel
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

object RequestBuilderFactory {
    fun createRequestBuilder(url: String): HttpUrl.Builder {
        // toHttpUrl throws IllegalArgumentException for a string that is not a valid http or https
        // URL; addQueryParameter appends, so a name already in the URL is repeated, not replaced.
        val builder = url.toHttpUrl().newBuilder()
        val model: IpLocaleModel? = RadioLyApplication.getInstance().ipLocaleModel
        if (model != null) {
            val value = model.region
            if (value != null) builder.addQueryParameter("region-code", value)
        }
        builder.addQueryParameter("locale", CommonLib.getCountryCode())
        builder.addQueryParameter("uid", UserPrefs.getUid())
        builder.addQueryParameter("device-id", CommonLib.getDeviceId())
        builder.addQueryParameter("access-token", CommonLib.getAccessToken())
        return builder
    }
}
