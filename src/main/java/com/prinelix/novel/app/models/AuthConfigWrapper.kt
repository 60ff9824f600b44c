package com.prinelix.novel.app.models

import ch.c_2

/**
 * The payload nests the whole config under a single "config" key.
 */
data class AuthConfigWrapper(
    @c_2("config")
    val authConfigModel: AuthConfigModel
)
