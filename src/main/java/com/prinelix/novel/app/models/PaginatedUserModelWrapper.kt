/*
 * Holds one Gson-parsed page of users with its status, message and next-page pointer.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaginatedUserModelWrapper {

    @Expose
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("next_ptr")
    var nextPtr: Int = 0

    @Expose
    @SerializedName("result")
    private var userModels: List<UserModel>? = null

    /**
     * Never null: when the JSON has no result, each read returns a new empty list instead.
     */
    val result: List<UserModel>
        get() = if (userModels == null) mutableListOf() else userModels!!

    @Expose
    @SerializedName("message")
    var message: String? = null
}
