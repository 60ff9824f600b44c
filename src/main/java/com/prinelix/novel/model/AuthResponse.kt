package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * result is non-null, so a response lacking it cannot be built; config is optional.
 */
data class AuthResponse(
    @JsonKeyName("result")
    val result: List<AuthModel>,
    @JsonKeyName("config")
    val authenticationInfo: Map<String, String>? = null
)
