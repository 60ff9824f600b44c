/*
 * Holds an optional email, which Gson writes under the key email.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ForgetPasswordRequestModel(
    @field:SerializedName("email") val email: String? = null,
)
