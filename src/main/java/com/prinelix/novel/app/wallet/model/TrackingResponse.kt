/*
 * Gson fills tracking from the "tracking" key, and the private setter leaves callers and
 * subclasses with read-only access.
 */
package com.prinelix.novel.app.wallet.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
open class TrackingResponse {
    @SerializedName("tracking")
    var tracking: Map<String, Map<String, String>>? = null
        private set
}
