package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * user_details has no default, so it must be supplied; user_exists defaults to false when omitted.
 */
data class UserExistsModel (
    @JsonKeyName("email")
    val email: String? = "",
    @JsonKeyName("message")
    val message: String? = "",
    @JsonKeyName("user_details")
    val user_details : UserDetails,
    @JsonKeyName("user_exists")
    val user_exists : Boolean = false
)
