/*
 * Wraps the device-registration reply in a status code, optional message, list of profile records
 * and reinstall flag.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can also be built with no arguments.
 */
data class DeviceRegisterResponseWrapper(
        @Expose
        @SerializedName("status")
        var status: Int = 0,

        @Expose
        @SerializedName("message")
        var message: String? = null,

        @Expose
        @SerializedName("result")
        val result: List<DeviceRegisterResponseModel>? = null,

        @Expose
        @SerializedName("is_reinstalled")
        val isReinstalled: Int? = null
)
