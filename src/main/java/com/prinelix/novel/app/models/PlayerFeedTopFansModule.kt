/*
 * Wraps one contest detail as a feed module, read by Gson.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

/**
 * contestModel is nullable, so the module may hold no contest.
 */
data class PlayerFeedTopFansModule(
        @SerializedName("contest_detail")
        val contestModel: ContestModel?
):Data()
