package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sent with a non-null uid, unlike the nullable uid of the cashback request.
 */
data class FreeCoinRequest(
    @c_2("uid")
    val uid: String?
)
