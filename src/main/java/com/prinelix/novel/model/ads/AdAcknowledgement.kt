package com.prinelix.novel.model.ads

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so each must be supplied at construction; the SerializedName keys, not property
 * names, define the serialized field names.
 */
data class AdAcknowledgement(
    @SerializedName("client_asset_action_id") val clientAssetActionId: String,
    @SerializedName("client_asset_id") val clientAssetId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("is_contextual_rv") val isContextualRv: Boolean,
    @SerializedName("is_spender") val isSpender: Boolean,
    @SerializedName("page_name") val pageName: String,
    @SerializedName("screen_name") val screenName: String,
    @SerializedName("source") val source: String,
    @SerializedName("trans_id") val transId: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("user_ad_hash") val userAdHash: String

)
