package com.prinelix.novel.app.batchnetworking

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.app.models.Data

/**
 * Each field is private with no getter; the c_2 names map them for serialization of the whole
 * batch.
 */
@Keep
@StabilityInferred(parameters = 0)
class LogEventModel(
    @field:c_2("common_fields") private val commonFields: CommonFields,
    @field:c_2("events") private val dataList: List<Data>,
    @field:c_2("group") private val group: String
)
