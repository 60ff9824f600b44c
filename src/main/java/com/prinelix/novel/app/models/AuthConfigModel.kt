package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.DropDownSelectionModel
import com.prinelix.novel.model.NotificationConfigurationModel
import com.prinelix.novel.model.OnboardingScreensModel
import com.prinelix.novel.model.QuoteBackImageUrl

/**
 * Each property reads the key named in its c_2 annotation, so a property can be renamed freely but
 * the key strings must match the payload.
 */
data class AuthConfigModel(
    @c_2("is_micro_pay_enable")
    val isMicroEnable:Boolean,
    @c_2("supported_lang")
    val supportedLanguages:List<LanguageConfigModel>,
    @c_2("analytics_interval")
    val readerAnalyticsInterval: Int,
    @c_2("country_list")
    val countryList:ArrayList<CountryModel>,
    @c_2("onb_supported_lang")
    val onboardingLanguageList:List<String>,
    @c_2("is_native_plans")
    val isNativePlans:Boolean,
    @c_2("is_explore_enabled")
    val isExploreEnabled:Boolean,
    @c_2("skip_login")
    val skipLogin:Boolean,
    @c_2("login_options")
    val loginOptions:ArrayList<String>,
    @c_2("show_review_after")
    val showReviewAfter:Int,
    @c_2("screens")
    val onboardingScreensModel:OnboardingScreensModel,
    @c_2("campaign_map")
    val campaignMap: HashMap<String, String>,
    @c_2("languages_supported_count")
    val languagesSupported: Int,
    @c_2("notif")
    val notificationConfigurationModel: NotificationConfigurationModel?,
    @c_2("is_force_update_available")
    val isForceUpdateAvailable: Boolean,
    @c_2("is_row_coins_enabled")
    val rowCoinsEnabled: Boolean,

    @c_2("report_comment_reasons")
    var reportCommentReasons: List<DropDownSelectionModel>?,
    @c_2("report_user_reasons")
    var reportUserReasons: List<DropDownSelectionModel>?,
    @c_2("block_user_message")
    var blockUserMessage: String?,
    @c_2("quote_image_urls")
    var quoteImageUrls: List<QuoteBackImageUrl>?,
    @c_2("chapter_key")
    var chapterKey: String? = null,
)
