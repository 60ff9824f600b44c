package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * No field has a default, so every value must be supplied to build this; units are milliseconds
 * for pre-delay and hertz for low cut.
 */
data class ReverbModel(
    @field:JsonFieldName("dry") var dry: Float,
    @field:JsonFieldName("wet") var wet: Float,
    @field:JsonFieldName("mix") var mix: Float,
    @field:JsonFieldName("width") var width: Float,
    @field:JsonFieldName("damp") var damp: Float,
    @field:JsonFieldName("room_size") var roomSize: Float,
    @field:JsonFieldName("pre_delay") var predelayMs: Float,
    @field:JsonFieldName("low_cut") var lowCutHz: Float
)
