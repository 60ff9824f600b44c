package com.prinelix.novel.app.models

/**
 * Every field has a default, so a response missing a key still builds and result starts empty.
 */
data class QuoteBackImageUrl(
    @qa.JsonFieldName("status") var status : Int?         = null,
    @qa.JsonFieldName("message") var message : String?     = null,
    @qa.JsonFieldName("result") var result : ArrayList<Result> = arrayListOf()
)
