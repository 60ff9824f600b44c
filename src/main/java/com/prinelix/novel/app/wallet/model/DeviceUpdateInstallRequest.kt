package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sent with a nullable session id, which may be null.
 */
data class DeviceUpdateInstallRequest(
    @c_2("session_id")
    val sessionId : String?
)
