package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable, and epochTimer is kept as a String rather than a number, so callers
 * must handle it missing or unparsable.
 */
data class FreeNovelsModuleInfo (
    @field:c_2("module_image_url")
    var moduleImageUrl: String?,
    @field:c_2("timer_image")
    var timerImage: String?,
    @field:c_2("epoch_timer")
    var epochTimer: String?,
    @field:c_2("free_image_background")
    var freeImageBackground: String?,
    @field:c_2("prefix_text")
    var prefixText: String?,
): Serializable
