package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Maps the JSON "entities" array; the list type is non-null.
 */
data class ChartFeedUserModel(
    @c_2("entities") val entities: List<UserModel>
)
