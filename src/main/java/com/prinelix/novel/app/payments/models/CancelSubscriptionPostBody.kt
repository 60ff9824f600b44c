package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Both fields are non-null, so a body cannot be built without them.
 */
data class CancelSubscriptionPostBody(
        @JsonKeyName("uid")
        val uid: String,
        @JsonKeyName("message")
        val message: String
)
