package com.prinelix.novel.model.ads

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null, so each must be supplied at construction; the c_2 keys, not property
 * names, define the serialized field names.
 */
data class AdAcknowledgement(
    @c_2("client_asset_action_id") val clientAssetActionId: String,
    @c_2("client_asset_id") val clientAssetId: String,
    @c_2("device_id") val deviceId: String,
    @c_2("is_contextual_rv") val isContextualRv: Boolean,
    @c_2("is_spender") val isSpender: Boolean,
    @c_2("page_name") val pageName: String,
    @c_2("screen_name") val screenName: String,
    @c_2("source") val source: String,
    @c_2("trans_id") val transId: String,
    @c_2("uid") val uid: String,
    @c_2("user_ad_hash") val userAdHash: String

)
