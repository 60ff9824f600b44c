package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Key names are the JSON fields; source is optional and defaults to null.
 */
data class DeductCoinRequest(
    @c_2("book_id")
    val bookId: String,
    @c_2("count_of_episodes_to_unlock")
    val countOfEpisodesToUnlock: Int,
    @c_2("eps_unlocking_allowed")
    val episodeUnlockingAllowed: Boolean,
    @c_2("is_eligible_bulk_unlock_reduce")
    val isEligibleBulkUnlockReduce: Boolean?,
    @c_2("source")
    val source: String? = null,
)
