/*
 * Carries one background music track's id, title, audio URL, image URL and disabled flag; every
 * field, the flag included, is a nullable string.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BGMModel(
    @SerializedName("bgm_id")
    val bgmId: String?,
    @SerializedName("bgm_title")
    val bgmTitle: String?,
    @SerializedName("bgm_url")
    val bgmUrl: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("is_disabled")
    val isDisabled: String?,
) : Serializable
