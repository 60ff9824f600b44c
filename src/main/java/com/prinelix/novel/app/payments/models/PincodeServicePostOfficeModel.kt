/*
 * Gson model that reads only the capitalized "Block" and "State" fields of each post office entry.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PincodeServicePostOfficeModel(
    @SerializedName("Block")
    val block: String,
    @SerializedName("State")
    val state: String
)
