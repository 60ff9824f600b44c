package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * List is nullable, so callers must handle a missing or null "PostOffice".
 */
data class PincodeServiceResponseWrapper(
    @JsonKeyName("PostOffice")
    val listOfPostOffice: List<PincodeServicePostOfficeModel>?
)
