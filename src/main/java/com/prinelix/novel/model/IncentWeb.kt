/*
 * Reads an optional props object whose only field is a nullable cta string.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class IncentWeb(
    @SerializedName("props")
    val props: WebProps?
) {
    data class WebProps(
        @SerializedName("cta")
        val cta: String?
    )
}
