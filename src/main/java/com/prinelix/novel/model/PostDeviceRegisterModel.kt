/*
 * Gson request body that two constructors fill for different calls. The first sets the profile
 * fields: name, language, gender and dob. The second sets the push and device fields: fcmToken,
 * oneSignalId, adId and app version. Both set deviceId, and fields a constructor skips keep their
 * defaults.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

class PostDeviceRegisterModel {
    @SerializedName("gender")
    private var selectedGender: String? = null
    @SerializedName("language")
    private var selectedLanguage: String? = null
    @SerializedName("fullname")
    private var userFullName: String? = null
    @SerializedName("dob")
    private var dob: String? = null
    @SerializedName("device_id")
    private lateinit var deviceId: String

    /**
     * age and createTime start at 0 and are set by callers through their public setters.
     */
    @SerializedName("age")
    var age = 0

    @SerializedName("create_time")
    var createTime: Long = 0

    @SerializedName("firebase_registration_token")
    var fcmToken: String? = null

    @SerializedName("one_signal_id")
    private var oneSignalId: String? = null

    @SerializedName("ad_id")
    var adId: String? = null

    //app_version_code
    @SerializedName("app_version_code")
    private var appVersion: String? = null

    //User Registration
    constructor(
        deviceId: String,
        name: String?,
        language: String?,
        gender: String?,
        dob: String?
    ) {
        // Leaves the push and device fields null, so a registration body carries only the profile
        // data.
        this.deviceId = deviceId
        this.selectedGender = gender
        this.selectedLanguage = language
        this.userFullName = name
        this.dob = dob
    }

    //Device Register
    constructor(
        deviceId: String,
        fcmToken: String?,
        oneSignalId: String?,
        adId: String?,
        appVersion: String?,
        test: String?
    ) {
        // Leaves the profile fields null, so this body carries only the device and push data.
        this.deviceId = deviceId
        this.fcmToken = fcmToken
        this.oneSignalId = oneSignalId
        this.adId = adId
        this.appVersion = appVersion
    }
}
