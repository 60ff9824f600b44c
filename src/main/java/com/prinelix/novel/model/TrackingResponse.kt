package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

open class TrackingResponse {
    /**
     * Stays null unless assigned, so callers must handle a missing map.
     */
    @c_2("tracking")
    val tracking:Map<String,Map<String,String>>?= null
}
