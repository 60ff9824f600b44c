/*
 * Response envelope holding a status code, a message and the launch configurations listed under
 * result.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class LaunchConfigModelWrapper(
    @SerializedName("result") var result: List<LaunchConfigModel> = listOf(),
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
