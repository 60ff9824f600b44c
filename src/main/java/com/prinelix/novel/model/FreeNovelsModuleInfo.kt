package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * All fields are nullable; epochTimer stays a String, so parse it before timing anything.
 */
data class FreeNovelsModuleInfo(
    @field:JsonKeyName("module_image_url") var moduleImageUrl: String?,
    @field:JsonKeyName("timer_image") var timerImage: String?,
    @field:JsonKeyName("epoch_timer") var epochTimer: String?,
    @field:JsonKeyName("free_image_background") var freeImageBackground: String?,
    @field:JsonKeyName("prefix_text") var prefixText: String?
) : Serializable
