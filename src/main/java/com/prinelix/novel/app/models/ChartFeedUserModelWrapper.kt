package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds a non-null list of chart feeds under the "result" key.
 */
data class ChartFeedUserModelWrapper(
    @c_2("result") var result: List<ChartFeedUserModel>
)
