/*
 * Gson-mapped record of a quote taken from a chapter passage, with its position, text, background
 * image and sharing context.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so it can be changed after construction. Quote and paragraph
 * numbers are held as strings, not numeric types.
 */
data class CreateQuoteModel(
        @SerializedName("id") var id:String?,
        @SerializedName("chapter_id") var chapterId:String?,
        @SerializedName("chapter_version_id") var chapterVersionId:String?,
        @SerializedName("quote_start_no") var quoteStartNo:String?,
        @SerializedName("quote_end_no") var quoteEndNo:String?,
        @SerializedName("para_start_no") var paraStartNo:String?,
        @SerializedName("para_end_no") var paraEndNo:String?,
        @SerializedName("quote_text") var quoteText:String?,
        @SerializedName("background_image_url") var backgroundImageUrl:String?,
        @SerializedName("uid") var uId:String?,
        @SerializedName("device_id") var deviceId:String?,
        @SerializedName("share_medium") var shareMedium:String?,
        @SerializedName("platform") var platform:String?
)
