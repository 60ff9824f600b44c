/*
 * Builds the user payload sent after login, which Gson serializes under the SerializedName keys.
 * The identity, token and country fields are fixed by the one constructor. Language, dob, fullname
 * and gender are filled from CommonLib while the object is created. The referrer and true* fields
 * stay null until a caller assigns them.
 */
package com.prinelix.novel.app.models

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.shared.CommonLib

class PostLoginUsrModel {

    @SerializedName("referrer")
    var referee: String? = null
    @SerializedName("true_payload")
    var trueCallerPayload: String? = null
    @SerializedName("true_sign")
    var trueCallerSignature: String? = null
    @SerializedName("true_algo")
    var trueCallerAlgorithm: String? = null
    /**
     * Read from CommonLib once, when the instance is created, and not refreshed afterwards.
     */
    @SerializedName("language")
    private var language: String? = CommonLib.getLanguage()
    @SerializedName("dp_url")
    private val dpUrl: String?
    @SerializedName("firebase_token")
    private val firebaseUid: String?
    @SerializedName("display_name")
    private val displayName: String?
    @SerializedName("dob")
    private var dob: String? = null
    @SerializedName("email")
    val email: String?
    @SerializedName("phone_number")
    val phone: String?
    @SerializedName("fullname")
    var fullname: String? = null
    /**
     * Declared non-null, so every instance carries a login type.
     */
    @SerializedName("type")
    private val type: String
    @SerializedName("gender")
    var gender: String? = null
    @SerializedName("account_kit_token")
    private val accountKitId: String?
    @SerializedName("account_kit_access_token")
    private val accountKitAccessToken: String?
    @SerializedName("country_code")
    private val countryCode: String?

    init {
        // Property initializers and this block run before the constructor body. A value is copied
        // only when CommonLib returns a non-empty string, so null or "" leaves the field null.
        if (!TextUtils.isEmpty(CommonLib.getDob()))
            dob = CommonLib.getDob()
        if (!TextUtils.isEmpty(CommonLib.getFullName()))
            fullname = CommonLib.getFullName()
        if (!TextUtils.isEmpty(CommonLib.getGender()))
            gender = CommonLib.getGender()
    }

    /**
     * Assigns the read-only fields; the mutable profile fields come from the init block instead.
     */
    constructor(
        dpUrl: String?,
        email: String?,
        firebaseUid: String?,
        displayName: String?,
        phone: String?,
        type: String,
        accountKitId: String?,
        accountKitAccessToken: String?,
        countryCode: String?
    ) {
        this.dpUrl = dpUrl
        this.email = email
        this.firebaseUid = firebaseUid
        this.displayName = displayName
        this.phone = phone
        this.type = type
        this.accountKitId = accountKitId
        this.accountKitAccessToken = accountKitAccessToken
        this.countryCode = countryCode
    }

}
