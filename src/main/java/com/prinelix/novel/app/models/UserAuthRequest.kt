/*
 * Holds the email, name, password and type values of an authentication request as JSON, all of
 * them required and non-null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Only typeEmail is a Boolean, and its key stays camel case, while login_type keeps snake case in
 * both JSON and Kotlin.
 */
data class UserAuthRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("login_type")
    val login_type: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("typeEmail")
    val typeEmail: Boolean,
    @SerializedName("type")
    val type: String,
)
