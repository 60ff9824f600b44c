/*
 * Carries a user's full name, login type and uid, mapped from JSON by Gson.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Arguments left out of the constructor default to empty strings, and null stays allowed.
 */
@StabilityInferred(parameters = 1)
data class UserDetails(
    @com.google.gson.annotations.SerializedName(value = "fullname")
    val fullname: String? = "",
    @com.google.gson.annotations.SerializedName(value = "login_type")
    val login_type: String? = "",
    @com.google.gson.annotations.SerializedName(value = "uid")
    val uid: String? = ""
)
