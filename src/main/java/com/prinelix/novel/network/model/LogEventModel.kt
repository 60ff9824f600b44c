package com.prinelix.novel.network.model

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.app.models.Data

/**
 * All three fields are non-null, private, and fixed once constructed.
 */
class LogEventModel(
    @c_2("common_fields")
    private val commonFields : CommonFields,
    @c_2("events")
    private val dataList : List<Data>,
    @c_2("group")
    private val group : String
)
