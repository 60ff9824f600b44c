package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The null default allows building an instance without an email.
 */
data class ForgetPasswordRequestModel(
    @field:c_2("email")
    val email: String? = null
)
