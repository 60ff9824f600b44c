/*
 * Holds the list of effect presets read from the JSON key effects, serializable as a whole.
 */
package com.prinelix.novel.app.models

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class EffectsWrapper(
    @SerializedName("effects")
    var effectsList: ArrayList<EffectsModel>
) : Serializable
