/*
 * Carries the launch configuration parsed by Gson: experiment objects, checkout data, support
 * options and many nullable feature flags keyed by their JSON names. The top-level function and
 * the two member getters turn chosen nullable flags into plain Booleans, so callers need no null
 * checks. Most fields are read-only, but supportOptions, isInterstitialAdEligible,
 * isBookCtvRvEnabled and isSpender are var and may be reassigned after parsing.
 */
package com.prinelix.novel.app.models

import app.util.orFalse
import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.CheckoutInfoData
import com.prinelix.novel.model.ReaderExperiment
import com.prinelix.novel.model.SupportOption

/**
 * Accepts a null config: the safe call then yields null, and orFalse receives either that null or
 * the parsed flag and supplies the Boolean returned.
 */
fun getIsFlutterModuleEnabled(configModel: LaunchConfigModel?) : Boolean {
    return configModel?.isFlutterModuleEnabled.orFalse
}

/**
 * Several parameters, such as autoRead, have no default, so the class has no no-arg constructor;
 * Gson then builds instances without running the constructor, and a key missing from the JSON
 * leaves its field null even where a default such as false is declared.
 */
data class LaunchConfigModel (
        @SerializedName("auto_read")
        val autoRead: ReaderExperiment?,

        @SerializedName("pn_time")
        val pushNotificationTime: Long?,

        @SerializedName("rewarded_video_ads")
        val rewardedVideoAds: ReaderExperiment?,

        @SerializedName("checkout_flow")
        val checkoutFlow: String?,

        @SerializedName("bottom_slider")
        val bottomSlider: BottomSliderModel?,

        @SerializedName("uniform_ux_bottom_strip_flag")
        val uniformUxBottomStripFlag: Boolean? = false,

        @SerializedName("checkout_info")
        val checkoutInfo: CheckoutInfoData? = null,


        @SerializedName("is_eligible_bulk_unlock_reduce")
        val isEligibleBulkUnlockReduce: Boolean? = false,

        @SerializedName("is_eligible_upcoming_module_experiment")
        val isEligibleUpcomingModuleExperiment: Boolean? = false,

        @SerializedName("is_eligible_rv_ads_experiment")
        val isEligibleRvAdsExperiment: Boolean? = false,

        @SerializedName("implicit_playlist_eligible")
        val implicitPlaylistEligible: Boolean? = false,

        @SerializedName("continue_writing_eligible")
        val continueWritingEligible: Boolean? = false,

        @SerializedName("support_options")
        var supportOptions: MutableList<SupportOption>? = null,

        @SerializedName("new_version_comment_eligible")
        val commentEligible: Boolean? = false,

        @SerializedName("is_flutter_module_enabled")
        val isFlutterModuleEnabled: Boolean? = false,

        @SerializedName("comment_revamp_experiment")
        val isCommentsUXRevamped: Boolean? = false,

        @SerializedName("scrolling_pattern_vertical")
        val isScrollingPatternVertical: Boolean? = false,

        @SerializedName("feedback_popup_exp")
        val feedbackPopupExp: Boolean? = false,

        @SerializedName("feedback_popup_action")
        val feedbackPopupAction: String?,

        @SerializedName("is_eligible_for_app_update_nudge")
        val isEligibleForAppUpdateNudge: Boolean? = false,

        @SerializedName("target_app_version_for_app_update")
        val targetAppVersionForAppUpdate: Int? = 0,

        @SerializedName("is_eligible_for_interstitial_ads")
        var isInterstitialAdEligible: Boolean?,

        @SerializedName("open_last_read")
        val openLastRead: Boolean? = false,

        @SerializedName("is_eligible_for_new_acc_deletion_flow")
        val isEligibleForNewAccDeletionFlow: Boolean? = false,

        @SerializedName("is_book_ctx_rv_enabled")
        var isBookCtvRvEnabled: Boolean? = null,

        @SerializedName("is_spender")
        var isSpender: Boolean? = null,

        @SerializedName("is_banner_ad_eligible_mlib")
        val isBannerAdEligibleInLibrary: Boolean? = null

        ) {
        // Maps a null experiment flag, as left by an absent JSON key, to false.
        fun getIsEligibleRvAds(): Boolean = isEligibleRvAdsExperiment ?: false

        // Applies the same null-to-false rule to the upcoming-module experiment flag.
        fun getIsEligibleUpcomingModule(): Boolean = isEligibleUpcomingModuleExperiment ?: false
}
