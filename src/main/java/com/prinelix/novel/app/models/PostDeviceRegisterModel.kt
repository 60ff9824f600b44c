package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Two constructors fill disjoint sets; fields a constructor leaves out stay null or zero.
 */
class PostDeviceRegisterModel {

    //basic details

    @JsonFieldName("device_id")
    private val deviceId: String

    /**
     * Readable outside but only set by the second constructor.
     */
    @JsonFieldName("firebase_registration_token")
    var fcmToken: String? = null
        private set

    @JsonFieldName("one_signal_id")
    private var oneSignalId: String? = null

    @JsonFieldName("ad_id")
    var adId: String? = null

    @JsonFieldName("app_version_code")
    private var appVersion: String? = null

    //user related details

    @JsonFieldName("fullname")
    private var userFullName: String? = null

    @JsonFieldName("language")
    private var selectedLanguage: String? = null

    @JsonFieldName("gender")
    private var selectedGender: String? = null

    /**
     * Zero is the default until setAge is called.
     */
    @JsonFieldName("age")
    private var age: Int = 0

    @JsonFieldName("dob")
    private var dob: String? = null
    /**
     * Zero until setCreateTime is called; neither constructor sets it.
     */
    @JsonFieldName("create_time")
    private var createTime : Long = 0

    fun getAge() = age
    fun setAge(age: Int) {
        this.age = age
    }

    fun setCreateTime(createTime: Long) {
        this.createTime = createTime
    }

    /**
     * Profile constructor; leaves token, ad and version fields null.
     */
    constructor(
        deviceId: String,
        name: String?,
        language: String?,
        gender: String?,
        dob: String?,
    ) {
        this.deviceId = deviceId
        this.selectedGender = gender
        this.selectedLanguage = language
        this.userFullName = name
        this.dob = dob
    }

    /**
     * Token constructor; the k parameter is accepted but never stored.
     */
    constructor(
        deviceId: String,
        fcmToken: String?,
        oneSignalId: String?,
        adId: String?,
        appVersion: String?,
        k: String?,
    ) {
        this.deviceId = deviceId
        this.fcmToken = fcmToken
        this.oneSignalId = oneSignalId
        this.adId = adId
        this.appVersion = appVersion
    }


}
