/*
 * Gson-serialized payload that pairs CommonFields with an event list and group, under the keys
 * common_fields, events and group.
 */
package com.prinelix.novel.network.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

class LogEventModel(
    @SerializedName("common_fields")
    private val commonFields : CommonFields,
    @SerializedName("events")
    private val dataList : List<Data>,
    @SerializedName("group")
    private val group : String
)
