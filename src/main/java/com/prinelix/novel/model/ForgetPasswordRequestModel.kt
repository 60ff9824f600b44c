package com.prinelix.novel.model

import serialization.JsonKeyName

/**
 * email defaults to null, so an empty instance serializes without an email value.
 */
data class ForgetPasswordRequestModel(
    @field:JsonKeyName("email") val email: String? = null,
)
