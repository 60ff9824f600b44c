package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred

/**
 * All fields default to an empty string, so a missing JSON key yields "" rather than null, though
 * an explicit null is still allowed.
 */
@StabilityInferred(parameters = 1)
data class UserDetails(
    @qa.JsonFieldName(value = "fullname")
    val fullname: String? = "",
    @qa.JsonFieldName(value = "login_type")
    val login_type: String? = "",
    @qa.JsonFieldName(value = "uid")
    val uid: String? = ""
)
