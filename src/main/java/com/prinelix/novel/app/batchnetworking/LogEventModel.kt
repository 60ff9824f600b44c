package com.prinelix.novel.app.batchnetworking

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

/**
 * Each field is private with no getter; the SerializedName names map them for serialization of the whole
 * batch.
 */
@Keep
@StabilityInferred(parameters = 0)
class LogEventModel(
    @field:SerializedName("common_fields") private val commonFields: CommonFields,
    @field:SerializedName("events") private val dataList: List<Data>,
    @field:SerializedName("group") private val group: String
)
