package com.prinelix.novel.app.models

import ch.JsonKeyName

import com.prinelix.novel.model.Data

/**
 * Contest detail may be null, so the module can arrive without a contest.
 */
data class PlayerFeedTopFansModule(
        @JsonKeyName("contest_detail")
        val contestModel: ContestModel?
):Data()
