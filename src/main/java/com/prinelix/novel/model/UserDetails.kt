package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is nullable with an empty-string default, so absent keys never fail construction.
 */
data class UserDetails (
    @JsonKeyName("fullname")
    val fullname : String? = "",
    @JsonKeyName("login_type")
    val login_type : String? = "",
    @JsonKeyName("uid")
    val uid : String? = ""
)
