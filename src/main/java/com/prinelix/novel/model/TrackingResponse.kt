/*
 * Open Gson base type whose tracking map stays null when absent.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

open class TrackingResponse {
    @SerializedName("tracking")
    val tracking:Map<String,Map<String,String>>?= null
}
