/*
 * Gson shape for one chart feed block, holding its users under entities.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ChartFeedUserModel(
    @SerializedName("entities") val entities: List<UserModel>
)
