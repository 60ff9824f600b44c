package com.prinelix.novel.app.ads.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One popup of the rewarded-video flow (progress, success, warning, retry, confirmation): its texts
 * and the labels of its two buttons.
 */
@Parcelize
data class RewardedPopupModalData(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("primary_cta_text") val primaryCtaText: String?,
    @SerializedName("secondary_cta_text") val secondaryCtaText: String?,
) : Parcelable
