package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Fields are sent under the annotated snake_case keys; coinsOffered is a string, not a number, and
 * uid may be null while deviceId may not.
 */
data class WatchVideoAckRequest(
    @field:JsonFieldName("uid")
    var uid: String?,

    @field:JsonFieldName("client_asset")
    val clientAsset: String,

    @field:JsonFieldName("client_asset_action")
    val clientAssetAction: String,

    @field:JsonFieldName("coins_offered")
    val coinsOffered: String,

    @field:JsonFieldName("action_type")
    val actionType: String?,

    @field:JsonFieldName("device_id")
    var deviceId: String
)
