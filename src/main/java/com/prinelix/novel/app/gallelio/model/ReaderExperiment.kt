/*
 * Reader experiment settings parsed by Gson, with every field nullable; @Keep stops code shrinking
 * from renaming or removing the class.
 */
package com.prinelix.novel.app.gallelio.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReaderExperiment(
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("cta")
    val cta: String?,
    @field:SerializedName("delay")
    val delay: Int?,
    @field:SerializedName("variant")
    val variant: String?,
)
