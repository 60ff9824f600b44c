package com.prinelix.novel.app.shared

import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.IpLocaleModel
import okhttp3.HttpUrl as v_2

object RequestBuilderFactory {
    /**
     * Region code is added only when a locale model with a region exists; the other headers are
     * always set, even if null.
     */
    fun createRequestBuilder(url: String): v_2.a_2 {
        val builder = v_2.k.d(url).k()
        val model: IpLocaleModel? = RadioLyApplication.getInstance().ipLocaleModel
        if (model != null) {
            val value = model.region
            if (value != null) builder.b("region-code", value)
        }
        builder.b("locale", CommonLib.getCountryCode())
        builder.b("uid", UserPrefs.getUid())
        builder.b("device-id", CommonLib.getDeviceId())
        builder.b("access-token", CommonLib.getAccessToken())
        return builder
    }
}
