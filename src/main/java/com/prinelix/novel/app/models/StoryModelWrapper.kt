/*
 * Wraps a list response in which Gson fills result, message and status; result has a private
 * setter, so only deserialization assigns it.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoryModelWrapper {

    @Expose
    @SerializedName("result")
    var result: List<StoryModel>? = null
        private set

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("status")
    var status: Int = 0

}
