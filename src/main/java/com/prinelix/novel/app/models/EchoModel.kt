/*
 * Holds echo settings as floats for tempo, beats, decay and mix, and is Serializable so an
 * EffectsModel holding it can be serialized.
 */
package com.prinelix.novel.app.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EchoModel(
    @SerializedName("bpm")
    var bpm: Float,
    @SerializedName("beats")
    var beats: Float,
    @SerializedName("decay")
    var decay: Float,
    @SerializedName("mix")
    var mix: Float
) : Serializable
