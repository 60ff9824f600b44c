/*
 * Models a JSON reply on whether a user exists, nesting the matching UserDetails record.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Only user_details has no default, so Kotlin code must pass it, while user_exists falls back to
 * false.
 */
@StabilityInferred(parameters = 1)
data class UserExistsModel(
    @com.google.gson.annotations.SerializedName(value = "email")
    val email: String? = "",
    @com.google.gson.annotations.SerializedName(value = "message")
    val message: String? = "",
    @com.google.gson.annotations.SerializedName(value = "user_details")
    val user_details: UserDetails,
    @com.google.gson.annotations.SerializedName(value = "user_exists")
    val user_exists: Boolean = false
)
