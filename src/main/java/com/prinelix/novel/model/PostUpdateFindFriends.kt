/*
 * Gson-mapped payload that carries a post's id under the JSON key post_id.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName

data class PostUpdateFindFriends(
    @SerializedName("post_id")
    val postId: String
) : Data()
