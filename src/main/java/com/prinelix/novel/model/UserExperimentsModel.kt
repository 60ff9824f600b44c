package com.prinelix.novel.model

import json.JsonKeyName

data class UserExperimentsModel(
    @JsonKeyName("trailer_exp_enabled")
    val trailerExperimentEnabled: Boolean
)
