/*
 * Gson request body carrying only a nullable user id under the key uid.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName

data class FreeCoinRequest(
    @SerializedName("uid")
    val uid: String?
)
