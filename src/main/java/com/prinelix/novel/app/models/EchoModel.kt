package com.prinelix.novel.app.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Implements Serializable so it can travel inside EffectsModel; every member must stay
 * serializable.
 */
data class EchoModel(
    @JsonFieldName("bpm")
    var bpm: Float,
    @JsonFieldName("beats")
    var beats: Float,
    @JsonFieldName("decay")
    var decay: Float,
    @JsonFieldName("mix")
    var mix: Float
) : Serializable
