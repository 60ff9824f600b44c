package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class UserAuthRequest(
	@JsonKeyName("email")
    val email: String,
	@JsonKeyName("fullname")
    val fullname: String,
	@JsonKeyName("login_type")
    val login_type: String,
	@JsonKeyName("password")
    val password: String,
	@JsonKeyName("typeEmail")
    val typeEmail: Boolean,
	@JsonKeyName("type")
    val type: String
)
