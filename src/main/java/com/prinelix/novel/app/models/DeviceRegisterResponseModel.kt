/*
 * Carries one registered device's profile fields and creation time, mapped by Gson from the
 * snake_case JSON keys.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Only uid and showOnbScreen are declared nullable, for keys the response may omit.
 */
data class DeviceRegisterResponseModel(
    @SerializedName("fullname")
    var fullName: String,
    @SerializedName("language")
    var language: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("dob")
    var dob: String,
    @SerializedName("create_time")
    var createTime: Long,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("show_onb_screen")
    val showOnbScreen: Boolean?
    )
