/*
 * Builds a device-and-app payload for Gson, written under snake_case JSON keys.
 * CommonFieldsBuilder takes deviceId and phone up front. The other four values start null and are
 * set through chained setters, each returning the same builder. build() hands the builder to the
 * private constructor, which copies each current value into a private val. Setter calls made after
 * build() therefore do not change an instance that was already built.
 */
package com.prinelix.novel.network.model

import com.google.gson.annotations.SerializedName

class CommonFields private constructor(commonFieldsBuilder: CommonFieldsBuilder) {
    @SerializedName("device_id")
    private val deviceId = commonFieldsBuilder.deviceId

    @SerializedName("phone")
    private val phone = commonFieldsBuilder.phone

    @SerializedName("manufacturer")
    private val manufacturer = commonFieldsBuilder.manufacturer

    @SerializedName("network_type")
    private val networkType = commonFieldsBuilder.networkType

    @SerializedName("density")
    private val density = commonFieldsBuilder.density

    @SerializedName("app_version_code")
    private val appVersionCode = commonFieldsBuilder.appVersionCode

    /**
     * This is the only way to create CommonFields, because its constructor is private.
     */
    class CommonFieldsBuilder(val deviceId: String?, val phone: String?) {
        var manufacturer: String? = null
            private set
        var networkType: String? = null
            private set
        var density: String? = null
            private set
        var appVersionCode: String? = null
            private set


        fun setManufacturer(manufacturer: String?): CommonFieldsBuilder {
            this.manufacturer = manufacturer
            return this
        }

        fun setNetworkType(networkType: String?): CommonFieldsBuilder {
            this.networkType = networkType
            return this
        }

        fun setDensity(density: String?): CommonFieldsBuilder {
            this.density = density
            return this
        }

        fun setAppVersionCode(appVersionCode: String?): CommonFieldsBuilder {
            this.appVersionCode = appVersionCode
            return this
        }

        fun build(): CommonFields {
            return CommonFields(this)
        }
    }
}
