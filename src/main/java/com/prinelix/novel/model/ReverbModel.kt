/*
 * Holds reverb settings as mutable floats that Gson maps to and from JSON under snake_case keys
 * such as room_size and pre_delay.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * All eight values are required constructor parameters with no defaults.
 */
data class ReverbModel(
    @field:SerializedName("dry")
    var dry: Float,
    @field:SerializedName("wet")
    var wet: Float,
    @field:SerializedName("mix")
    var mix: Float,
    @field:SerializedName("width")
    var width: Float,
    @field:SerializedName("damp")
    var damp: Float,
    @field:SerializedName("room_size")
    var roomSize: Float,
    @field:SerializedName("pre_delay")
    var predelayMs: Float,
    @field:SerializedName("low_cut")
    var lowCutHz: Float,
)
