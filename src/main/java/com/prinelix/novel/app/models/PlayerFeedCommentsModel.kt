/*
 * Data subtype for the player feed comments block: the comments, their count, creator details
 * keyed by string, and whether the user has given a review.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.Data

data class PlayerFeedCommentsModel(

    @SerializedName("comments")
    var listOfComments: List<CommentModel>?,

    @SerializedName("count")
    var count: Int,

    @SerializedName("creator_details")
    var userDetails: Map<String, UserDetail>,

    @SerializedName("user_given_review")
    val hasUserGivenRating: Boolean

    ) : Data()
