package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Every field is nullable, so a response may leave out any of the four keys and still parse.
 */
data class BookUploadFreqDetails(
    @JsonKeyName(value="upload_status") val uploadStatus: String?,
    @JsonKeyName(value="upload_title") val uploadTitle: String?,
    @JsonKeyName(value="upload_sub_title") val uploadSubTitle: String?,
    @JsonKeyName(value="info_txt") val infoTxt: String?
) : Serializable
