/*
 * Gson request body for a watch-video ack, where the annotations give each field its snake_case
 * JSON key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * Only uid and deviceId are var, so they can be filled in after construction.
 */
data class WatchVideoAckRequest(
    @field:SerializedName("uid")
    var uid: String?,

    @field:SerializedName("client_asset")
    val clientAsset: String,

    @field:SerializedName("client_asset_action")
    val clientAssetAction: String,

    @field:SerializedName("coins_offered")
    val coinsOffered: String,

    @field:SerializedName("action_type")
    val actionType: String?,

    @field:SerializedName("device_id")
    var deviceId: String
)
