/*
 * Holds the content of an information dialog that Gson reads from JSON: a title, message text with
 * bullet points, a second message and two CtaModel entries.
 */
package com.prinelix.novel.model

import com.prinelix.novel.CtaModel
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every property is nullable, so callers must check each one.
 */
data class InformationDialogData(
    @SerializedName("title")
    val title : String?,

    @SerializedName("message")
    val message : String?,

    @SerializedName("message_points")
    val messagePoints : ArrayList<String>?,

    @SerializedName("message_2")
    val message2 : String?,

    @SerializedName("secondary_cta")
    val secondaryCta : CtaModel?,

    @SerializedName("primary_cta")
    val primaryCta : CtaModel?
)
