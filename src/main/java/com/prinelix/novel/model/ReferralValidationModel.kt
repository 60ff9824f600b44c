package com.prinelix.novel.model

import ch.c_2

/**
 * Status is a plain Int whose values are not defined here.
 */
data class ReferralValidationModel(
    @c_2("status")
        var status: Int
)
