/*
 * Holds upload status, title, subtitle and info text, each nullable. Gson fills them from the
 * annotated keys, and the class is Serializable for Bundle passing.
 */
package com.prinelix.novel.app.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class BookUploadFreqDetails(
    @field:SerializedName("upload_status") val uploadStatus: String?,
    @field:SerializedName("upload_title") val uploadTitle: String?,
    @field:SerializedName("upload_sub_title") val uploadSubTitle: String?,
    @field:SerializedName("info_txt") val infoTxt: String?,
) : Serializable
