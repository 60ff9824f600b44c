package com.prinelix.novel.app.models

import com.prinelix.novel.CtaModel
import com.google.gson.annotations.SerializedName as JsonFieldName
import java.util.ArrayList

/**
 * Every field is nullable, so a dialog can arrive with any part missing, including both CTAs;
 * callers must check each before display.
 */
data class InformationDialogData(
    @field:JsonFieldName("title")
    val title: String?,

    @field:JsonFieldName("message")
    val message: String?,

    @field:JsonFieldName("message_points")
    val messagePoints: ArrayList<String>?,

    @field:JsonFieldName("message_2")
    val message2: String?,

    @field:JsonFieldName("secondary_cta")
    val secondaryCta: CtaModel?,

    @field:JsonFieldName("primary_cta")
    val primaryCta: CtaModel?
)
