/*
 * Nullable title, subtitle and CTA text, each mapped by Gson from a snake_case key.
 */
package com.prinelix.novel.app.ads.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LimitModalData(
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "sub_title") val subTitle: String?,
    @SerializedName(value = "cta_text") val ctaText: String?,
) : Parcelable
