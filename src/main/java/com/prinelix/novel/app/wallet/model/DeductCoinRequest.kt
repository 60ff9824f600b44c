/*
 * Gson request body for deducting coins against a book, sending an episode count and two flags;
 * the nullable bulk-reduce flag must still be passed, and source defaults to null.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName

data class DeductCoinRequest(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("count_of_episodes_to_unlock")
    val countOfEpisodesToUnlock: Int,
    @SerializedName("eps_unlocking_allowed")
    val episodeUnlockingAllowed: Boolean,
    @SerializedName("is_eligible_bulk_unlock_reduce")
    val isEligibleBulkUnlockReduce: Boolean?,
    @SerializedName("source")
    val source: String? = null,
)
