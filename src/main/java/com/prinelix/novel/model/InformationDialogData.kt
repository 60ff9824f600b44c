package com.prinelix.novel.model

import com.prinelix.novel.CtaModel
import com.google.gson.annotations.SerializedName as JsonKeyName

import java.util.ArrayList

/**
 * Every field is nullable, so a payload missing any key still deserializes; callers must handle
 * absent title, message, points or either call-to-action.
 */
data class InformationDialogData(
    @JsonKeyName("title")
    val title : String?,

    @JsonKeyName("message")
    val message : String?,

    @JsonKeyName("message_points")
    val messagePoints : ArrayList<String>?,

    @JsonKeyName("message_2")
    val message2 : String?,

    @JsonKeyName("secondary_cta")
    val secondaryCta : CtaModel?,

    @JsonKeyName("primary_cta")
    val primaryCta : CtaModel?
)
