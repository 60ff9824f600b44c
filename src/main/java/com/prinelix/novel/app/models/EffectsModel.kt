/*
 * Describes one effect preset, with a title, icon URL, nested reverb and echo settings and an
 * integer pitch shift, all read by Gson from JSON.
 */
package com.prinelix.novel.app.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EffectsModel(
    @SerializedName("title")
    val effectTitle: String,
    @SerializedName("icon_url")
    val effectsIconUrl: String,
    @SerializedName("reverb_model")
    val reverbModel: ReverbModel,
    @SerializedName("echo_model")
    val echoModel: EchoModel,
    @SerializedName("pitch_shift")
    val pitchShift: Int
) : Serializable
