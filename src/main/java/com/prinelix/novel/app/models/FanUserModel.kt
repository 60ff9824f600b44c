/*
 * Adds a "count" to UserModel; the data class equals and hashCode use only count.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class FanUserModel(
    @SerializedName("count") var count: Int
) : UserModel()
