package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only "props" is mapped; props and its cta stay null if absent.
 */
data class IncentWeb(


    @field:JsonFieldName("props")
    val props : IncentWeb.WebProps?
){
    data class WebProps(
        @field:JsonFieldName("cta")
        val cta : String?
    )
}
