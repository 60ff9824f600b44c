package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The payload nests the whole config under a single "config" key.
 */
data class AuthConfigWrapper(
    @c_2("config")
    val authConfigModel: AuthConfigModel
)
