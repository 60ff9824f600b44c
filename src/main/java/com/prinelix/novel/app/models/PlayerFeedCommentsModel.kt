package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.Data

/**
 * listOfComments may be null while userDetails is non-null. count is stored on its own and is not
 * derived from the list size.
 */
data class PlayerFeedCommentsModel(

    @c_2("comments")
    var listOfComments: List<CommentModel>?,

    @c_2("count")
    var count: Int,

    @c_2("creator_details")
    var userDetails: Map<String, UserDetail>,

    @c_2("user_given_review")
    val hasUserGivenRating: Boolean

    ) : Data()
