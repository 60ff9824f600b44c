/*
 * Holds a sync response mapping string keys to user models.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ContactSyncResponseModel (
    @SerializedName("result")
    var result: Map<String, UserModel>
)
