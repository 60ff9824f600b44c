package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose as JsonExpose
import com.google.gson.annotations.SerializedName as JsonKeyName

class ContestModelWrapper {
    /**
     * Marked transient so it is neither read from nor written to JSON; it starts at 0 and is set
     * only in code.
     */
    @Transient
    var status = 0

    @JsonExpose
    @JsonKeyName("message")
    var message: String? = null

    @JsonExpose
    @JsonKeyName("result")
    val result: List<ContestModel>? = null

}
