/*
 * Marks a find-friends feed item; its value field is transient, so Gson neither reads nor writes
 * it.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data

data class PlayerFeedFindFriends(
    @Transient
    val value: Boolean
) : Data()
