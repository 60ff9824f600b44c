/*
 * Holds nullable fullname, login_type and uid read from JSON; each field defaults to an empty
 * string.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class UserDetails (
    @SerializedName("fullname")
    val fullname : String? = "",
    @SerializedName("login_type")
    val login_type : String? = "",
    @SerializedName("uid")
    val uid : String? = ""
)
