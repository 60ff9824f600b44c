/*
 * Wraps the JSON "effects" array as a mutable ArrayList of EffectsModel entries.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class EffectsWrapper(@SerializedName("effects")var effectsList:ArrayList<EffectsModel>):Serializable
