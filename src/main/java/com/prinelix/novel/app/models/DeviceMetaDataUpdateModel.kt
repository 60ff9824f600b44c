/*
 * Gson body sending a device id, location fields and optional props.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class DeviceMetaDataUpdateModel(
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("zip_code")
    val zipCode: String? = "",
    @SerializedName("city")
    val city: String? = "",
    @SerializedName("region")
    val region: String? = "",
    @SerializedName("country_code")
    val country: String? = "",
    @SerializedName("props")
    val props: Props? = null
) {
    /**
     * Under Gson's default settings, a null flag is left out of the JSON entirely.
     */
    data class Props(
        @SerializedName("multi_pg_popup_info_dialog_shown")
        val multiPGInfoDialogShown: Boolean? = null
    )
}
