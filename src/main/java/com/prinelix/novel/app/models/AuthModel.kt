/*
 * Gson target whose authentication_info object becomes a string-to-string map, or stays null when
 * the key is absent.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class AuthModel {
    @SerializedName("authentication_info")
    var authenticationInfo: Map<String, String>? = null
}
