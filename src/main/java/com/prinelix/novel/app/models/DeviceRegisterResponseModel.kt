package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Fields are named by the JSON keys in the annotations, so renaming a property keeps the wire
 * format. Only uid and showOnbScreen may be null.
 */
data class DeviceRegisterResponseModel(
    @JsonFieldName("fullname")
    var fullName: String,
    @JsonFieldName("language")
    var language: String,
    @JsonFieldName("gender")
    var gender: String,
    @JsonFieldName("dob")
    var dob: String,
    @JsonFieldName("create_time")
    var createTime: Long,

    @JsonFieldName("uid")
    val uid: String?,

    @JsonFieldName("show_onb_screen")
    val showOnbScreen: Boolean?
    )
