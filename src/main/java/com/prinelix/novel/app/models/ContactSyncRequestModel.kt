/*
 * Serialized with the contacts list under phone_numbers; the list may be null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ContactSyncRequestModel(
    @SerializedName("phone_numbers") var contacts: List<ContactPairData>?,
)
