package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * Carries only the post id, under the JSON key "post_id"; it extends Data.
 */
data class PostUpdateFindFriends(
    @JsonKeyName("post_id")
    val postId: String
) : Data()
