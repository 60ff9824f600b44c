/*
 * Models an interstitial ad response that Gson reads from JSON as a tree of nested classes, each
 * Parcelable through @Parcelize so the whole tree can travel in a Bundle or Intent.
 */
package com.prinelix.novel.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class InterstitialAdResponse(
    @SerializedName("message") val message: String,
    @SerializedName("result") val result: Result,
    @SerializedName("status") val status: Int
) : Parcelable {

    @Parcelize
    data class Result(
        @SerializedName("interstitial_ad_result") val interstitialAdResult: InterstitialAdResult
    ) : Parcelable {

        /**
         * adSizes carries a list of height and width pairs, each an AdSize.
         */
        @Parcelize
        data class InterstitialAdResult(
            @SerializedName("ad_server") val adServer: String,
            @SerializedName("ad_unit_id") val adUnitId: String,
            @SerializedName("ad_sizes") val adSizes: List<AdSize>,
            @SerializedName("placement_id") val placementId: String,
            @SerializedName("show_loader") val showLoader: Boolean
        ) : Parcelable {

            @Parcelize
            data class AdSize(
                @SerializedName("height") val height: Int,
                @SerializedName("width") val width: Int
            ) : Parcelable
        }
    }
}
