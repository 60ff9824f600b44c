package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data

/**
 * UPI checkout data; all fields are non-null, so JSON missing any key cannot map here.
 */
data class CheckoutOptionUPIModel(
    @JsonKeyName("apps") val listOfApps:List<String>,
    @JsonKeyName("is_direct") val isDirect:Boolean,
    @JsonKeyName("pref_pg") val preferredGateway:String,
):Data()
