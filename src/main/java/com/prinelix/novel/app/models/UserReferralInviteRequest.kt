package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each property is bound to the wire key given in its c_2 annotation, not to its Kotlin name, so
 * refereeUid, moduleName, entityId and entityType can be renamed freely, while changing an
 * annotation string changes the key. Cost, time and lookback values are held as nullable Strings
 * and are never parsed here. Only the five Boolean fields have defaults (false); every String must
 * be passed explicitly, even as null.
 */
data class UserReferralInviteRequest(

    @c_2("af_og_description")
    val af_og_description: String?,

    @c_2("retargeting_conversion_type")
    val retargeting_conversion_type: String?,

    @c_2("is_incentivized")
    val is_incentivized: Boolean = false,

    @c_2("orig_cost")
    val orig_cost: String?,

    @c_2("af_og_title")
    val af_og_title: String?,

    @c_2("deep_link_value")
    val deep_link_value: String?,

    @c_2("is_first_launch")
    val is_first_launch: Boolean = false,

    @c_2("af_click_lookback")
    val af_click_lookback: String?,

    @c_2("iscache")
    val iscache: Boolean = false,

    @c_2("click_time")
    val click_time: String?,

    @c_2("af_fp_lookback_window")
    val af_fp_lookback_window: String?,

    @c_2("af_force_deeplink")
    val af_force_deeplink: Boolean = false,

    @c_2("match_type")
    val match_type: String?,

    @c_2("af_referrer_uid")
    val af_referrer_uid: String?,

    @c_2("af_channel")
    val af_channel: String?,

    @c_2("shortlink")
    val shortlink: String?,

    @c_2("af_dp")
    val af_dp: String?,

    @c_2("install_time")
    val install_time: String?,

    @c_2("media_source")
    val media_source: String?,

    @c_2("af_og_image")
    val af_og_image: String?,

    @c_2("quote_id")
    val quote_id: String?,

    @c_2("af_siteid")
    val af_siteid: String?,

    @c_2("af_status")
    val af_status: String?,

    @c_2("cost_cents_USD")
    val cost_cents_USD: String?,

    @c_2("is_retargeting")
    val is_retargeting: Boolean = false,

    @c_2("referee_uid")
    val refereeUid: String?,

    @c_2("module_name")
    val moduleName: String?,

    @c_2("entity_id")
    val entityId: String?,

    @c_2("entity_type")
    val entityType: String?,

    @c_2("af_entity_type")
    val af_entity_type: String?,

    @c_2("campaign")
    val campaign: String?,

    @c_2("cf_campaign")
    val cf_campaign: String?,

    @c_2("chapter_id")
    val chapter_id: String?

)
