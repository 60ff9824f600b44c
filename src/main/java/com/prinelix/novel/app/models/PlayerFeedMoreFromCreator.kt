package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

import com.prinelix.novel.app.models.Data

/**
 * creatorDetail is non-null but reassignable; headerTitle may be absent.
 */
data class PlayerFeedMoreFromCreator(
    @c_2("creator_details")
    var creatorDetail: UserModel,
    @c_2("header_title")
    val headerTitle: String?
) : Data()
