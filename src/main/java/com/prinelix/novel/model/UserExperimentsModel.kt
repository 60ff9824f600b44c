package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class UserExperimentsModel(
    @JsonKeyName("trailer_exp_enabled")
    val trailerExperimentEnabled: Boolean
)
