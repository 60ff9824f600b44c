package com.prinelix.novel.app.ads.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The rewarded-video offer: its popups (adData), whether a chapter can be unlocked with it, and the
 * coins it unlocks.
 */
@Parcelize
data class RewardAdDataModel(
    @SerializedName("data") val adData: RewData?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("eligible_to_unlock") val eligibleToUnlock: Boolean?,
    @SerializedName("video_shown_per_episode") val videoShownPerEpisode: Int?,
    @SerializedName("coins_to_unlock") var coinsToUnlock: Int?,
) : Parcelable
