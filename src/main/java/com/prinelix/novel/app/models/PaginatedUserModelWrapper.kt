package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

class PaginatedUserModelWrapper {

    @a_2
    @c_2("status")
    var status: Int = 0

    @c_2("next_ptr")
    var nextPtr: Int = 0

    @a_2
    @c_2("result")
    private var userModels: List<UserModel>? = null

    /**
     * Never null: when userModels is null this returns a new empty list each call, so changes to
     * it are lost.
     */
    val result: List<UserModel>
        get() = if (userModels == null) mutableListOf() else userModels!!

    @a_2
    @c_2("message")
    var message: String? = null
}
