package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class UserReferralInviteRequest(
        @JsonKeyName("af_og_description")
        val af_og_description: String?,
        @JsonKeyName("retargeting_conversion_type")
        val retargeting_conversion_type: String?,
        @JsonKeyName("is_incentivized")
        val is_incentivized: Boolean = false,
        @JsonKeyName("orig_cost")
        val orig_cost: String?,
        @JsonKeyName("af_og_title")
        val af_og_title: String?,
        @JsonKeyName("deep_link_value")
        val deep_link_value: String?,
        @JsonKeyName("is_first_launch")
        val is_first_launch: Boolean = false,
        @JsonKeyName("af_click_lookback")
        val af_click_lookback: String?,
        @JsonKeyName("iscache")
        val iscache: Boolean = false,
        @JsonKeyName("click_time")
        val click_time: String?,
        @JsonKeyName("af_fp_lookback_window")
        val af_fp_lookback_window: String?,
        @JsonKeyName("af_force_deeplink")
        val af_force_deeplink: Boolean = false,
        @JsonKeyName("match_type")
        val match_type: String?,
        @JsonKeyName("af_referrer_uid")
        val af_referrer_uid: String?,
        @JsonKeyName("af_channel")
        val af_channel: String?,
        @JsonKeyName("shortlink")
        val shortlink: String?,
        @JsonKeyName("af_dp")
        val af_dp: String?,
        @JsonKeyName("install_time")
        val install_time: String?,
        @JsonKeyName("media_source")
        val media_source: String?,
        @JsonKeyName("af_og_image")
        val af_og_image: String?,
        @JsonKeyName("quote_id")
        val quote_id: String?,
        @JsonKeyName("af_siteid")
        val af_siteid: String?,
        @JsonKeyName("af_status")
        val af_status: String?,
        @JsonKeyName("cost_cents_USD")
        val cost_cents_USD: String?,
        @JsonKeyName("is_retargeting")
        val is_retargeting: Boolean = false,
        @JsonKeyName("referee_uid")
        val refereeUid: String?,
        @JsonKeyName("module_name")
        val moduleName: String?,
        @JsonKeyName("entity_id")
        val entityId: String?,
        @JsonKeyName("entity_type")
        val entityType: String?,
        @JsonKeyName("af_entity_type")
        val af_entity_type: String?,
        @JsonKeyName("campaign")
        val campaign: String?,
        @JsonKeyName("cf_campaign")
        val cf_campaign: String?,
        @JsonKeyName("chapter_id")
        val chapter_id: String?
)
