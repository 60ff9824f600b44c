/*
 * Gson maps a login response envelope: a message, an integer status and a result list whose
 * entries each hold a created int and a nullable user_info.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserLoginModelWrapper {

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("status")
    var status = 0

    inner class UserLoginModel(
        @field:SerializedName("created") private val created: Int,
        @field:SerializedName("user_info") val userInfo: UserModel?
    )

    @Expose
    @SerializedName("result")
    var result: List<UserLoginModel>? = null
        /**
         * Only Gson reflection or this class can assign result, so callers only read it and must
         * handle null.
         */
        private set
}
