/*
 * Holds a single experiment flag, read from the JSON key trailer_exp_enabled.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UserExperimentsModel(
    @com.google.gson.annotations.SerializedName("trailer_exp_enabled")
    val trailerExperimentEnabled: Boolean
)
