package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * A UserModel with an added fan count.
 */
data class FanUserModel(
    @JsonKeyName("count") var count: Int
) : UserModel()
