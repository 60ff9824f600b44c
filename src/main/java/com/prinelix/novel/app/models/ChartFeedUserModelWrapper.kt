/*
 * Chart feed response holding its list of blocks under the result key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ChartFeedUserModelWrapper(
    @SerializedName("result") var result: List<ChartFeedUserModel>
)
