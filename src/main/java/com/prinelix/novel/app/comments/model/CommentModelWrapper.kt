/*
 * Holds one page of comments decoded by Gson, along with the next_ptr value, a total count,
 * creator details keyed by string, emoji URLs and whether the user has given a rating. The
 * secondary constructor builds an instance locally from a list, a count and the rating flag.
 */
package com.prinelix.novel.app.comments.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.UserDetail

class CommentModelWrapper() {

    @SerializedName("last_fetched_comment_id")
    var lastFetchedCommentId: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("next_ptr")
    var nextPtr: Int = 0

    @SerializedName("status")
    var status: Int = 0
        private set

    @SerializedName("result")
    var commentModelList: List<CommentModel> = mutableListOf()
        private set

    @SerializedName("creator_details")
    val userDetails: Map<String, UserDetail> = HashMap()

    @SerializedName("emojies_list")
    var emojiUrlList: ArrayList<String> = arrayListOf()

    @SerializedName("total_count")
    var totalCount: Int = 0

    @SerializedName("user_given_rating")
    var isHasUserGivenRating: Boolean = false
        private set

    constructor(commentModelList: List<CommentModel>?, totalCount: Int, hasUserGivenRating: Boolean) : this() {
        // A null list becomes an empty mutable list, and a given list is copied by toMutableList,
        // so later changes to the caller's list do not show here.
        this.commentModelList = commentModelList?.toMutableList() ?: mutableListOf()
        this.totalCount = totalCount
        this.isHasUserGivenRating = hasUserGivenRating
    }
}
