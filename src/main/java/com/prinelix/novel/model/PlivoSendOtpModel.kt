package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Kept for JSON mapping; authToken is nullable and may be absent.
 */
@Keep
class PlivoSendOtpModel(
    @JsonKeyName("status")
    var status: Int,
    @JsonKeyName("auth_token")
    var authToken: String?,
)
