package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the wire key given in its SerializedName annotation, not to its Kotlin name, so
 * refereeUid, moduleName, entityId and entityType can be renamed freely, while changing an
 * annotation string changes the key. Cost, time and lookback values are held as nullable Strings
 * and are never parsed here. Only the five Boolean fields have defaults (false); every String must
 * be passed explicitly, even as null.
 */
data class UserReferralInviteRequest(

    @SerializedName("af_og_description")
    val af_og_description: String?,

    @SerializedName("retargeting_conversion_type")
    val retargeting_conversion_type: String?,

    @SerializedName("is_incentivized")
    val is_incentivized: Boolean = false,

    @SerializedName("orig_cost")
    val orig_cost: String?,

    @SerializedName("af_og_title")
    val af_og_title: String?,

    @SerializedName("deep_link_value")
    val deep_link_value: String?,

    @SerializedName("is_first_launch")
    val is_first_launch: Boolean = false,

    @SerializedName("af_click_lookback")
    val af_click_lookback: String?,

    @SerializedName("iscache")
    val iscache: Boolean = false,

    @SerializedName("click_time")
    val click_time: String?,

    @SerializedName("af_fp_lookback_window")
    val af_fp_lookback_window: String?,

    @SerializedName("af_force_deeplink")
    val af_force_deeplink: Boolean = false,

    @SerializedName("match_type")
    val match_type: String?,

    @SerializedName("af_referrer_uid")
    val af_referrer_uid: String?,

    @SerializedName("af_channel")
    val af_channel: String?,

    @SerializedName("shortlink")
    val shortlink: String?,

    @SerializedName("af_dp")
    val af_dp: String?,

    @SerializedName("install_time")
    val install_time: String?,

    @SerializedName("media_source")
    val media_source: String?,

    @SerializedName("af_og_image")
    val af_og_image: String?,

    @SerializedName("quote_id")
    val quote_id: String?,

    @SerializedName("af_siteid")
    val af_siteid: String?,

    @SerializedName("af_status")
    val af_status: String?,

    @SerializedName("cost_cents_USD")
    val cost_cents_USD: String?,

    @SerializedName("is_retargeting")
    val is_retargeting: Boolean = false,

    @SerializedName("referee_uid")
    val refereeUid: String?,

    @SerializedName("module_name")
    val moduleName: String?,

    @SerializedName("entity_id")
    val entityId: String?,

    @SerializedName("entity_type")
    val entityType: String?,

    @SerializedName("af_entity_type")
    val af_entity_type: String?,

    @SerializedName("campaign")
    val campaign: String?,

    @SerializedName("cf_campaign")
    val cf_campaign: String?,

    @SerializedName("chapter_id")
    val chapter_id: String?

)
