package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only deviceId is required. Location fields default to an empty string and props to null.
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
    val props: Props? = null
) {
    /**
     * A null flag is kept apart from false, so an unset value stays distinguishable.
     */
    data class Props(
        @c_2("multi_pg_popup_info_dialog_shown")
        val multiPGInfoDialogShown: Boolean? = null
    )
}
