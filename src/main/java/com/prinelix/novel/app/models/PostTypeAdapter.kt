/*
 * Turns one post JSON object into a BasePostModel. The "type" string picks a Data subclass, and
 * the Gson context parses the "data" member as that class. Every exception is printed and yields
 * null.
 */
package com.prinelix.novel.app.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PostUpdateFindFriends
import java.lang.reflect.Type

class PostTypeAdapter :  JsonDeserializer<BasePostModel<*>> {
    companion object {
        private const val TYPE = "type"

    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): BasePostModel<*>? {
        try {
            // A non-object element throws here and ends in the null return.
            val jsonObject = jsonElement.asJsonObject
            // A missing "type" member makes get return null, so asString throws.
            val feedType = jsonObject.get(TYPE).asString
            // For example {"type":"rating","data":{...}} parses "data" as PostUpdateRatedModel,
            // while an unlisted type leaves the class null.
            val objType: Class<*>? = when (feedType) {
                "show_uploaded" -> PostUpdateUploadedModel::class.java
                "quote_uploaded" -> PostUpdateQuoteUploaded::class.java
                "follow" -> PostUpdateFollowingModel::class.java
                "follow_suggestions" -> PostUpdateFollowSuggestionsModel::class.java
                "reading" -> PostUpdateReadingModel::class.java
                "rating" -> PostUpdateRatedModel::class.java
                "video_trailer" -> PostVideoTrailerModel::class.java
                "official_rating_share" -> PostUpdateOfficialReviewShare::class.java
                "official_quote_share" -> PostUpdateOfficialQuoteShare::class.java
                "find_friends" -> PostUpdateFindFriends::class.java
                else -> null
            }

            // Only "data" is parsed with the chosen class; the type string is kept separately in
            // BasePostModel.
            val postModel = jsonDeserializationContext.deserialize<Data>(jsonObject.get("data"), objType)
            return BasePostModel(feedType!!, postModel)
        } catch (e: Exception) {
            // Catches every Exception, so nested parse errors also end in null.
            e.printStackTrace()
        }
        // Any parse failure yields null
        return null
    }
}
