/*
 * Serializable, Gson-mapped holder for a module's images, timer and prefix text; all five fields
 * are nullable without defaults, so every construction passes each one, and epochTimer is kept as
 * a String.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreeNovelsModuleInfo (
    @field:SerializedName("module_image_url")
    var moduleImageUrl: String?,
    @field:SerializedName("timer_image")
    var timerImage: String?,
    @field:SerializedName("epoch_timer")
    var epochTimer: String?,
    @field:SerializedName("free_image_background")
    var freeImageBackground: String?,
    @field:SerializedName("prefix_text")
    var prefixText: String?,
): Serializable
