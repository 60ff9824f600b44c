package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * isDisabled arrives as a string, not a boolean, so callers must compare text; every field may be
 * null.
 */
data class BGMModel(
    @JsonKeyName("bgm_id")
    val bgmId: String?,
    @JsonKeyName("bgm_title")
    val bgmTitle: String?,
    @JsonKeyName("bgm_url")
    val bgmUrl: String?,
    @JsonKeyName("image_url")
    val imageUrl: String?,
    @JsonKeyName("is_disabled")
    val isDisabled: String?,
) : Serializable
