/*
 * Combines email, message, a nested UserDetails object and a user_exists flag that defaults to
 * false, each under its annotated JSON key.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class UserExistsModel (
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("user_details")
    val user_details : UserDetails,
    @SerializedName("user_exists")
    val user_exists : Boolean = false
)
