/*
 * Gson model of a dialog's content: a title, a message, a list of points, a second message and two
 * CtaModel actions.
 */
package com.prinelix.novel.app.models

import com.prinelix.novel.CtaModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every field is nullable, so callers must check each value before use.
 */
data class InformationDialogData(
    @field:SerializedName("title")
    val title: String?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("message_points")
    val messagePoints: ArrayList<String>?,

    @field:SerializedName("message_2")
    val message2: String?,

    @field:SerializedName("secondary_cta")
    val secondaryCta: CtaModel?,

    @field:SerializedName("primary_cta")
    val primaryCta: CtaModel?
)
