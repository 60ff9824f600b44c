package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Implements Serializable so the result can be passed in a Bundle; every field stays null when its
 * key is absent.
 */
data class GiftingSuccessModel(
    @JsonKeyName("status") var status: Int? = null,
    @JsonKeyName("message") var message: String? = null,
    @JsonKeyName("wallet_balance") var walletBalance: Int? = null,
    @JsonKeyName("thankyou_msg") var thankyouMsg: String? = null
) : Serializable
