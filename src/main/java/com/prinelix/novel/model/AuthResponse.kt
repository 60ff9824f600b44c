/*
 * Pairs a list of AuthModel results with a string map read from the JSON config key.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("result")
    val result: List<AuthModel>,
    @SerializedName("config")
    val authenticationInfo: Map<String, String>? = null
)
