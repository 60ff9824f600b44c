package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Quote share request. Positions are strings, not numbers, so any range checks need parsing first.
 * Every field is a nullable var, so instances can be filled step by step. Unlike the checkout
 * models, this does not extend Data.
 */
data class CreateQuoteModel(
        @JsonKeyName("id") var id:String?,
        @JsonKeyName("chapter_id") var chapterId:String?,
        @JsonKeyName("chapter_version_id") var chapterVersionId:String?,
        @JsonKeyName("quote_start_no") var quoteStartNo:String?,
        @JsonKeyName("quote_end_no") var quoteEndNo:String?,
        @JsonKeyName("para_start_no") var paraStartNo:String?,
        @JsonKeyName("para_end_no") var paraEndNo:String?,
        @JsonKeyName("quote_text") var quoteText:String?,
        @JsonKeyName("background_image_url") var backgroundImageUrl:String?,
        @JsonKeyName("uid") var uId:String?,
        @JsonKeyName("device_id") var deviceId:String?,
        @JsonKeyName("share_medium") var shareMedium:String?,
        @JsonKeyName("platform") var platform:String?
)
