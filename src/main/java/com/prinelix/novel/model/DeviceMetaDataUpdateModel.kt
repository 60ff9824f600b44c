/*
 * Gson body holding a device id, location fields and extra props, with snake_case JSON keys; the
 * location fields default to empty strings.
 */
package com.prinelix.novel.model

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
    val props: Props? = null,
) {
    /**
     * Nested under "props"; the dialog flag defaults to null.
     */
    data class Props(
        @SerializedName("multi_pg_popup_info_dialog_shown")
        val multiPGInfoDialogShown: Boolean? = null,
    )
}
