/*
 * Gson request body sending a nullable session id under the key session_id.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName

data class DeviceUpdateInstallRequest(
    @SerializedName("session_id")
    val sessionId : String?
)
