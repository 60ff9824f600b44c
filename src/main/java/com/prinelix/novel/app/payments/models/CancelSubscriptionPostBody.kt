/*
 * Immutable request body holding a uid and a message, which Gson serializes under those same keys.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionPostBody(
        @SerializedName("uid")
        val uid: String,
        @SerializedName("message")
        val message: String
)
