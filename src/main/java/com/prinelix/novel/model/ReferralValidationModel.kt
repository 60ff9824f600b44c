package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Status is a plain Int whose values are not defined here.
 */
data class ReferralValidationModel(
    @c_2("status")
        var status: Int
)
