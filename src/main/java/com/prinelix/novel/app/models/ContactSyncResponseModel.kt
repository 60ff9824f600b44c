package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Maps each key of the "result" object to its user; the map is non-null, so a response without
 * "result" cannot fill it.
 */
data class ContactSyncResponseModel (
    @JsonKeyName("result")
    var result: Map<String, UserModel>
)
