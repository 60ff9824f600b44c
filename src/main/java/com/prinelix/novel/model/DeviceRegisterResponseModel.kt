package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Non-null fields assume the response always carries them; uid and showOnbScreen may be absent.
 */
data class DeviceRegisterResponseModel(
    @c_2("fullname")
    var fullName: String,
    @c_2("language")
    var language: String,
    @c_2("gender")
    var gender: String,
    @c_2("dob")
    var dob: String,
    @c_2("create_time")
    var createTime: Long,
    @c_2("uid")
    val uid: String?,
    @c_2("show_onb_screen")
    val showOnbScreen: Boolean?,
)
