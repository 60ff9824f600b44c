/*
 * Gson payload carrying one post id under the key post_id.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PostUpdateFindFriends(
    @SerializedName("post_id")
    val postId: String
) : Data()
