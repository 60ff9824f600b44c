package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both props and its cta are nullable, so callers must handle a payload with either missing.
 */
data class IncentWeb(
    @c_2("props")
    val props: WebProps?
) {
    data class WebProps(
        @c_2("cta")
        val cta: String?
    )
}
