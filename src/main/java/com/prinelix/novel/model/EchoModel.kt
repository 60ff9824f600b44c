/*
 * Holds four Float echo settings named bpm, beats, decay and mix, read from JSON keys of the same
 * names.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EchoModel(
    @SerializedName("bpm")
    var bpm:Float,
    @SerializedName("beats")
    var beats: Float,
    @SerializedName("decay")
    var decay: Float,
    @SerializedName("mix")
    var mix: Float) : Serializable
