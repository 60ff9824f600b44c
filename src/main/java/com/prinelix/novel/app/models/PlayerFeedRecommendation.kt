/*
 * Holds a block of recommendations with a header and layout settings, which Gson fills from the
 * recommendations, header_text and layout_info JSON keys.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.LayoutInfo

/**
 * Only recommendation is a var, and each wrapper in it holds its own list of stories.
 */
data class PlayerFeedRecommendation(
        @SerializedName("recommendations")
        var recommendation:List<PlayerFeedRecommendationWrapper>,
        @SerializedName("header_text")
        val headerText:String,
    @SerializedName("layout_info")
    val layoutInfo: LayoutInfo

):Data()
