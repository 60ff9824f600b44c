/*
 * Gson target for a device registration response holding profile fields, a creation time, the uid
 * and an onboarding flag; only uid and showOnbScreen are declared nullable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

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
    val showOnbScreen: Boolean?,
)
