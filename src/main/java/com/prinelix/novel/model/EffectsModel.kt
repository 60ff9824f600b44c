/*
 * One audio effect: a title, an icon URL, a ReverbModel, an EchoModel and an integer pitch shift,
 * all non-null. Java serialization of an instance also serializes the nested models, so they must
 * be Serializable too.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EffectsModel(@SerializedName("title")val effectTitle:String,
                        @SerializedName("icon_url")val effectsIconUrl:String,
                        @SerializedName("reverb_model")val reverbModel: ReverbModel,
                        @SerializedName("echo_model")
                        val echoModel: EchoModel,
                        @SerializedName("pitch_shift")
                        val pitchShift: Int) : Serializable
