/*
 * Gson maps a user-list response with a message, an integer status and a private result list,
 * which callers read through getResult.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserModelWrapper {

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("status")
    var status = 0

    @Expose
    @SerializedName("result")
    private var userModels: List<UserModel>? = null

    /**
     * Returns a new empty ArrayList when result was absent, so callers never receive null.
     */
    fun getResult(): List<UserModel> {
        return userModels ?: ArrayList()
    }

}
