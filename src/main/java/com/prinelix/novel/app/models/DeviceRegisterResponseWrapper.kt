package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose as ApiField
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so a response missing any key still builds. Status defaults to zero;
 * result may be null or empty.
 */
data class DeviceRegisterResponseWrapper(
        @ApiField
        @JsonFieldName("status")
        var status: Int = 0,

        @ApiField
        @JsonFieldName("message")
        var message: String? = null,

        @ApiField
        @JsonFieldName("result")
        val result: List<DeviceRegisterResponseModel>? = null,

        @ApiField
        @JsonFieldName("is_reinstalled")
        val isReinstalled: Int? = null
)
