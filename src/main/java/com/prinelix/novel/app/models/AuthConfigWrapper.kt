/*
 * Holds the auth configuration that Gson reads from the payload's config key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class AuthConfigWrapper(
    @SerializedName("config")
    val authConfigModel: AuthConfigModel
)
