/*
 * Maps a device registration reply from JSON with Gson: a status code, a message, a list of result
 * records, a reinstall flag and a nested data block. That block holds metadata with a title,
 * subtitle, user name and a list of buttons, each a label with a background colour.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only data has no default, so Kotlin callers must always pass it; the other fields fall back to
 * zero or null when omitted.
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
    val isReinstalled: Int? = null,

    @Expose
    @SerializedName("data")
    val data: DeviceData?
) {
    data class DeviceData(
        @SerializedName("metadata")
        val metadata: Metadata?
    ) {
        data class Metadata(
            @SerializedName("continue_button")
            val continueButton: List<ContinueButton>,

            @SerializedName("subtitle")
            val subtitle: String?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("user_name")
            val userName: String?
        ) {
            data class ContinueButton(
                @SerializedName("bg_color")
                val bgColor: String,
                @SerializedName("label")
                val label: String
            )
        }
    }
}
