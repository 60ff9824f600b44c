/*
 * An image ad's URL, size, nullable props and nullable thumb dimension.
 */
package com.prinelix.novel.app.ads.model

data class InternalAdModel(
    val adImageUrl: String,
    val props: ImageAdProps?,
    val adSize: SizeModel,
    val playerThumbDimens: Int?
) : PfmAdModel
