package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Only user_details has no default, so a response without it cannot build this object; user_exists
 * falls back to false when absent.
 */
@StabilityInferred(parameters = 1)
data class UserExistsModel(
    @qa.JsonFieldName(value = "email")
    val email: String? = "",
    @qa.JsonFieldName(value = "message")
    val message: String? = "",
    @qa.JsonFieldName(value = "user_details")
    val user_details: UserDetails,
    @qa.JsonFieldName(value = "user_exists")
    val user_exists: Boolean = false
)
