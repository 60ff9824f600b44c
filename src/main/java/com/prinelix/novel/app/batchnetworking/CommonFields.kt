/*
 * Builds an immutable set of device and app fields that is serialized under snake_case keys, such
 * as the common_fields entry of LogEventModel. A caller creates CommonFieldsBuilder with deviceId
 * and phone, may chain any of the optional setters, and then calls build(). The private
 * constructor copies each builder value once, so the builder is the only way to create an
 * instance.
 */
package com.prinelix.novel.app.batchnetworking

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 1)
class CommonFields private constructor(commonFieldsBuilder: CommonFieldsBuilder) {
    /**
     * Fields are private with no getters, so they are only read through the serializer via the SerializedName
     * names.
     */
    @field:SerializedName("device_id")
    private val deviceId: String?

    @field:SerializedName("phone")
    private val phone: String?

    @field:SerializedName("manufacturer")
    private val manufacturer: String?

    @field:SerializedName("network_type")
    private val networkType: String?

    @field:SerializedName("density")
    private val density: String?

    @field:SerializedName("app_version_code")
    private val appVersionCode: String?

    init {
        // Values are copied at construction, so changing the builder after build() leaves this
        // instance unchanged.
        deviceId = commonFieldsBuilder.deviceId
        phone = commonFieldsBuilder.phone
        manufacturer = commonFieldsBuilder.manufacturer
        networkType = commonFieldsBuilder.networkType
        density = commonFieldsBuilder.density
        appVersionCode = commonFieldsBuilder.appVersionCode
    }

    /**
     * deviceId and phone must be passed to the constructor, though either may be null. The four
     * optional values start as null unless a setter is called.
     */
    class CommonFieldsBuilder(deviceId: String?, phone: String?) {
        val deviceId: String?
        val phone: String?

        //optional
        var manufacturer: String? = null
            /**
             * With private set, the chaining setters below are the only way outside code can
             * change these values.
             */
            private set
        var networkType: String? = null
            private set
        var density: String? = null
            private set
        var appVersionCode: String? = null
            private set

        init {
            this.deviceId = deviceId
            this.phone = phone
        }

        /**
         * Each setter returns this so calls can chain, for example CommonFieldsBuilder(id,
         * phone).setDensity(d).build().
         */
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

        /**
         * build() can be called more than once. Each call returns a new CommonFields that holds
         * the builder's current values.
         */
        fun build(): CommonFields {
            return CommonFields(this)
        }
    }
}
