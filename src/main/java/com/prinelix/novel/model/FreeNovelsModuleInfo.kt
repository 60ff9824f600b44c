/*
 * Holds five nullable strings for a module's images, timer and prefix text, read from JSON by Gson
 * and Java-serializable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreeNovelsModuleInfo(
    @field:SerializedName("module_image_url") var moduleImageUrl: String?,
    @field:SerializedName("timer_image") var timerImage: String?,
    @field:SerializedName("epoch_timer") var epochTimer: String?,
    @field:SerializedName("free_image_background") var freeImageBackground: String?,
    @field:SerializedName("prefix_text") var prefixText: String?
) : Serializable
