/*
 * Carries an experiment's title, cta text, delay and variant; every field is nullable, so each
 * needs null checks.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ReaderExperiment(
    @SerializedName("title")
    val title: String?,
    @SerializedName("cta")
    val cta: String?,
    @SerializedName("delay")
    val delay: Int?,
    @SerializedName("variant")
    val variant: String?
)
