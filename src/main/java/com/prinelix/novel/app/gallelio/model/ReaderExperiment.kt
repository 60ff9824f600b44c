package com.prinelix.novel.app.gallelio.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class ReaderExperiment(
    @field:JsonFieldName("title")
    val title: String?,
    @field:JsonFieldName("cta")
    val cta: String?,
    @field:JsonFieldName("delay")
    val delay: Int?,
    @field:JsonFieldName("variant")
    val variant: String?,
)
