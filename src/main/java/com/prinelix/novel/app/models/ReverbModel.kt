/*
 * Gson-mapped set of reverb parameters, each a non-null Float read from a snake_case JSON key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ReverbModel(
    @field:SerializedName("dry") var dry: Float,
    @field:SerializedName("wet") var wet: Float,
    @field:SerializedName("mix") var mix: Float,
    @field:SerializedName("width") var width: Float,
    @field:SerializedName("damp") var damp: Float,
    @field:SerializedName("room_size") var roomSize: Float,
    @field:SerializedName("pre_delay") var predelayMs: Float,
    @field:SerializedName("low_cut") var lowCutHz: Float
)
