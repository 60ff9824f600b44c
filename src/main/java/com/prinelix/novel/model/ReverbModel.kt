package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Reverb settings read from JSON by the snake_case names; pre-delay is in milliseconds and low cut
 * in hertz.
 */
data class ReverbModel(
    @field:JsonKeyName("dry")
    var dry: Float,
    @field:JsonKeyName("wet")
    var wet: Float,
    @field:JsonKeyName("mix")
    var mix: Float,
    @field:JsonKeyName("width")
    var width: Float,
    @field:JsonKeyName("damp")
    var damp: Float,
    @field:JsonKeyName("room_size")
    var roomSize: Float,
    @field:JsonKeyName("pre_delay")
    var predelayMs: Float,
    @field:JsonKeyName("low_cut")
    var lowCutHz: Float,
)
