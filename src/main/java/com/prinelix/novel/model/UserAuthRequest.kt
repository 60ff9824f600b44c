/*
 * Bundles email, fullname, password, login_type, type and the typeEmail flag into one immutable
 * value that Gson maps to the annotated JSON keys.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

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
    val type: String
)
