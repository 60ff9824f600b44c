/*
 * Generic name/value pair that Gson parses from JSON, with an optional info text read from the
 * "info_text" key.
 */
package com.prinelix.novel.app.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NameValueResponse<T>(val name:String,
                                @SerializedName("info_text")
                                val infoText:String?,
                                val value:T)
