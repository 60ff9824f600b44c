/*
 * Maps a gifting response from JSON, made of a status code, a message, a wallet balance and a
 * thank-you text.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All four fields are nullable, so callers must handle a missing status or balance.
 */
data class GiftingSuccessModel(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("wallet_balance") var walletBalance: Int? = null,
    @SerializedName("thankyou_msg") var thankyouMsg: String? = null
) : Serializable
