/*
 * Holds a contest list response: a message and the decoded contests.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContestModelWrapper {
    /**
     * Gson skips transient fields by default, so this stays 0 unless set in code.
     */
    @Transient
    var status = 0

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("result")
    val result: List<ContestModel>? = null

}
