/*
 * Wraps the "PostOffice" array, which is nullable, so callers must handle a missing list.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PincodeServiceResponseWrapper(
    @SerializedName("PostOffice")
    val listOfPostOffice: List<PincodeServicePostOfficeModel>?
)
