/*
 * Holds one entry's authentication_info JSON object as string key-value pairs.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

class AuthModel {
    @SerializedName("authentication_info")
    var authenticationInfo: Map<String, String>? = null
}
