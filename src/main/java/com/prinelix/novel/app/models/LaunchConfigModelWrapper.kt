package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * An absent result decodes to an empty list, so callers can iterate it without a null check.
 */
data class LaunchConfigModelWrapper(
    @JsonKeyName("result") var result: List<LaunchConfigModel> = listOf(),
    @JsonKeyName("status") var status: Int? = null,
    @JsonKeyName("message") var message: String? = null
)
