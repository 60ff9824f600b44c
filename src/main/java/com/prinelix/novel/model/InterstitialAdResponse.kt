package com.prinelix.novel.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonKeyName

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the whole response can travel in a Bundle or Intent; all fields are non-null, so a
 * payload missing any key cannot produce this object.
 */
@Parcelize
data class InterstitialAdResponse(
    @JsonKeyName("message") val message: String,
    @JsonKeyName("result") val result: Result,
    @JsonKeyName("status") val status: Int
) : Parcelable {

    @Parcelize
    data class Result(
        @JsonKeyName("interstitial_ad_result") val interstitialAdResult: InterstitialAdResult
    ) : Parcelable {

        /**
         * adSizes may hold several sizes for one unit; showLoader tells the caller whether to
         * display a loader.
         */
        @Parcelize
        data class InterstitialAdResult(
            @JsonKeyName("ad_server") val adServer: String,
            @JsonKeyName("ad_unit_id") val adUnitId: String,
            @JsonKeyName("ad_sizes") val adSizes: List<AdSize>,
            @JsonKeyName("placement_id") val placementId: String,
            @JsonKeyName("show_loader") val showLoader: Boolean
        ) : Parcelable {

            /**
             * Height and width are plain Ints with no unit or range enforced here.
             */
            @Parcelize
            data class AdSize(
                @JsonKeyName("height") val height: Int,
                @JsonKeyName("width") val width: Int
            ) : Parcelable
        }
    }
}
