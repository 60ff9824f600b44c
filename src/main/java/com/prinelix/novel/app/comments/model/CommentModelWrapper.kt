package com.prinelix.novel.app.comments.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.UserDetail

class CommentModelWrapper() {

    @JsonKeyName("last_fetched_comment_id")
    var lastFetchedCommentId: String? = null

    @JsonKeyName("message")
    private var message: String? = null

    @JsonKeyName("next_ptr")
    var nextPtr: Int = 0

    @JsonKeyName("status")
    var status: Int = 0
        /**
         * Only deserialization or the secondary constructor sets status, rating and the list; the
         * setters are private.
         */
        private set

    @JsonKeyName("result")
    var commentModelList: List<CommentModel> = mutableListOf()
        private set

    @JsonKeyName("creator_details")
    val userDetails: Map<String, UserDetail> = HashMap()

    @JsonKeyName("emojies_list")
    var emojiUrlList: ArrayList<String> = arrayListOf()

    @JsonKeyName("total_count")
    var totalCount: Int = 0

    @JsonKeyName("user_given_rating")
    var isHasUserGivenRating: Boolean = false
        private set

    constructor(commentModelList: List<CommentModel>?, totalCount: Int, hasUserGivenRating: Boolean) : this() {
        // Copies the list into a fresh mutable list so later changes to the caller's list do not
        // leak in; null becomes empty.
        this.commentModelList = commentModelList?.toMutableList() ?: mutableListOf()
        this.totalCount = totalCount
        this.isHasUserGivenRating = hasUserGivenRating
    }
}
