/*
 * Plain holder of three strings, with no serialization annotations.
 */
package com.prinelix.novel.model.mystore

data class OpenTapjoyOfferWall(
    val placementName: String,
    val clientAsset: String,
    val clientAssetAction: String
)
