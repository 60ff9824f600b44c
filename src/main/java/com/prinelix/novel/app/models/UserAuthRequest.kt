package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The keys are given exactly as written, so they mix snake case and camel case. The email typing
 * is a Boolean.
 */
data class UserAuthRequest(
    @c_2("email")
    val email: String,
    @c_2("fullname")
    val fullname: String,
    @c_2("login_type")
    val login_type: String,
    @c_2("password")
    val password: String,
    @c_2("typeEmail")
    val typeEmail: Boolean,
    @c_2("type")
    val type: String,
)
