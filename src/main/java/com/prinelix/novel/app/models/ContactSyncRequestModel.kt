package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "phone_numbers" maps to contacts, and the list may be null.
 */
data class ContactSyncRequestModel(
    @c_2("phone_numbers") var contacts: List<ContactPairData>?,
)
