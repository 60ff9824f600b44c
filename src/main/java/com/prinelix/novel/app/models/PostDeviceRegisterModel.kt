/*
 * Gson-serialized device payload whose private fields are still written under their SerializedName
 * keys. One constructor sets user details, and the other sets messaging ids, ad id and app
 * version; both set deviceId. Anything the chosen constructor skips stays null, or 0 for age and
 * createTime, until setAge or setCreateTime runs.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class PostDeviceRegisterModel {

    //basic details

    @SerializedName("device_id")
    private val deviceId: String

    @SerializedName("firebase_registration_token")
    var fcmToken: String? = null
        /**
         * Readable from outside, but only the second constructor assigns it.
         */
        private set

    @SerializedName("one_signal_id")
    private var oneSignalId: String? = null

    /**
     * adId is the only fully public mutable field, so callers can set it after construction.
     */
    @SerializedName("ad_id")
    var adId: String? = null

    @SerializedName("app_version_code")
    private var appVersion: String? = null

    //user related details

    @SerializedName("fullname")
    private var userFullName: String? = null

    @SerializedName("language")
    private var selectedLanguage: String? = null

    @SerializedName("gender")
    private var selectedGender: String? = null

    @SerializedName("age")
    private var age: Int = 0

    @SerializedName("dob")
    private var dob: String? = null
    @SerializedName("create_time")
    private var createTime : Long = 0

    fun getAge() = age
    fun setAge(age: Int) {
        this.age = age
    }

    fun setCreateTime(createTime: Long) {
        this.createTime = createTime
    }

    constructor(
        deviceId: String,
        name: String?,
        language: String?,
        gender: String?,
        dob: String?,
    ) {
        // deviceId is a val with no initializer, so each constructor must assign it exactly once.
        this.deviceId = deviceId
        this.selectedGender = gender
        this.selectedLanguage = language
        this.userFullName = name
        this.dob = dob
    }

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
