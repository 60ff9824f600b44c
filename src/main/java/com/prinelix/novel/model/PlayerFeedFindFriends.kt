package com.prinelix.novel.model

data class PlayerFeedFindFriends(
    @Transient
    val value: Boolean
) : Data()
