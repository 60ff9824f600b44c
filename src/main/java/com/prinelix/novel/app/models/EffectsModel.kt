package com.prinelix.novel.app.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Reverb and echo settings are required, non-null and nested; both must implement Serializable for
 * this model to serialize.
 */
data class EffectsModel(
    @JsonFieldName("title")
    val effectTitle: String,
    @JsonFieldName("icon_url")
    val effectsIconUrl: String,
    @JsonFieldName("reverb_model")
    val reverbModel: ReverbModel,
    @JsonFieldName("echo_model")
    val echoModel: EchoModel,
    @JsonFieldName("pitch_shift")
    val pitchShift: Int
) : Serializable
