/*
 * Pairs a contact's full name with a phone number read by Gson. Two instances are equal when their
 * phones match, so hash-based sets and maps keep one entry per phone number.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class ContactPairData(
    @SerializedName("fullname") val name: String,
    @SerializedName("phone_number") val phone: String
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else {
            val otherCP = other as ContactPairData
            // Equality uses phone only; name is ignored and hashCode matches it.
            return (otherCP.phone == this.phone)
        }
    }

    override fun hashCode(): Int {
        return phone.hashCode()
    }
}
