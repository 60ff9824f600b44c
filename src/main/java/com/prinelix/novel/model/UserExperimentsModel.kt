/*
 * Carries one flag, read from the trailer_exp_enabled JSON key.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class UserExperimentsModel(
    @SerializedName("trailer_exp_enabled")
    val trailerExperimentEnabled: Boolean
)
