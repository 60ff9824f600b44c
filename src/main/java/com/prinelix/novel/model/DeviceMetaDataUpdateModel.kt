package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Location fields default to empty strings, so an omitted value is sent as "" rather than null.
 */
data class DeviceMetaDataUpdateModel(
    @c_2("device_id")
    val deviceId: String?,
    @c_2("zip_code")
    val zipCode: String? = "",
    @c_2("city")
    val city: String? = "",
    @c_2("region")
    val region: String? = "",
    @c_2("country_code")
    val country: String? = "",
    @c_2("props")
    val props: Props? = null,
) {
    /**
     * Flags default to null so only explicitly set ones carry a value.
     */
    data class Props(
        @c_2("multi_pg_popup_info_dialog_shown")
        val multiPGInfoDialogShown: Boolean? = null,
    )
}
