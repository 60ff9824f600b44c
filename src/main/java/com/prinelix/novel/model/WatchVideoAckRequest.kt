/*
 * Gson writes each field under the snake_case key in its SerializedName annotation, not under the
 * property name.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Only uid and actionType may be null, and only uid and deviceId can be reassigned after
 * construction.
 */
data class WatchVideoAckRequest(
    @SerializedName("uid")
    var uid: String?,
    @SerializedName("client_asset") val clientAsset: String,
    @SerializedName("client_asset_action") val clientAssetAction: String,
    @SerializedName("coins_offered") val coinsOffered: String,
    @SerializedName("action_type") val actionType: String?,
    @SerializedName("device_id") var deviceId: String
)
