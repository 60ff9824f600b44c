/*
 * Data subtype carrying a creator's details as a UserModel, with an optional header title.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

data class PlayerFeedMoreFromCreator(
    @SerializedName("creator_details")
    var creatorDetail: UserModel,
    @SerializedName("header_title")
    val headerTitle: String?
) : Data()
