/*
 * Wraps a response of status, message and a list of Result items.
 */
package com.prinelix.novel.app.models

/**
 * The list starts empty rather than null.
 */
data class QuoteBackImageUrl(
    @com.google.gson.annotations.SerializedName("status") var status : Int?         = null,
    @com.google.gson.annotations.SerializedName("message") var message : String?     = null,
    @com.google.gson.annotations.SerializedName("result") var result : ArrayList<Result> = arrayListOf()
)
