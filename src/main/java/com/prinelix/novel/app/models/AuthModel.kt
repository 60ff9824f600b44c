package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c_2

@StabilityInferred(parameters = 0)
class AuthModel {
    /**
     * Stays null until assigned.
     */
    @c_2("authentication_info")
    var authenticationInfo: Map<String, String>? = null
}
