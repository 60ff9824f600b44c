/*
 * Gson target for a feed response: a list of ModuleModel results, a status code and a message.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedWidgetModel {
    @Expose
    @SerializedName("result")
    val result: List<ModuleModel>? = null

    /**
     * Stays 0 when the JSON has no status key, because the initializer runs in the no-arg
     * constructor.
     */
    @Expose
    @SerializedName("status")
    var status = 0

    @Expose
    @SerializedName("message")
    var message: String? = null
}
