/*
 * Holds four nullable strings that Gson reads from the upload_status, upload_title,
 * upload_sub_title and info_txt keys; the object is Serializable.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookUploadFreqDetails(
    @SerializedName(value="upload_status") val uploadStatus: String?,
    @SerializedName(value="upload_title") val uploadTitle: String?,
    @SerializedName(value="upload_sub_title") val uploadSubTitle: String?,
    @SerializedName(value="info_txt") val infoTxt: String?
) : Serializable
