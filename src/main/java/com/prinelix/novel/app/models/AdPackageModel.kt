package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Entries under "result" are grouped by a Long key; the whole map may be null when absent.
 */
data class AdPackageModel(
    @c_2("result") val map: Map<Long, List<AdModel>>?
)
