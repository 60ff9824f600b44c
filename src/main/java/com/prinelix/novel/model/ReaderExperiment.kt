package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle each one being absent.
 */
data class ReaderExperiment(
    @c_2("title")
    val title: String?,
    @c_2("cta")
    val cta: String?,
    @c_2("delay")
    val delay: Int?,
    @c_2("variant")
    val variant: String?
)
