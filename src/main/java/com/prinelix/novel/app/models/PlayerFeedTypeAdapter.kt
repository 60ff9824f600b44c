/*
 * Turns one player-feed JSON object into a BasePlayerFeedModel. It reads the object's "type"
 * string, picks a model class for that string, and has the Gson context deserialize the "data"
 * member as that class. The adapter keeps no state between calls. Any exception thrown along the
 * way is printed, and the method returns null instead of rethrowing.
 */
package com.prinelix.novel.app.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.prinelix.novel.model.BasePlayerFeedModel
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PlayerFeedAgeModel
import com.prinelix.novel.model.PlayerFeedBannerModelWrapper
import com.prinelix.novel.model.PlayerFeedFindFriends
import com.prinelix.novel.model.PlayerFeedPlayStoreModel
import com.prinelix.novel.model.PlayerFeedRelatedTagsModel
import com.prinelix.novel.model.PlayerFeedVideoTrailer
import java.lang.reflect.Type

class PlayerFeedTypeAdapter : JsonDeserializer<BasePlayerFeedModel<*>> {
    companion object {
        private const val TYPE = "type"

    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): BasePlayerFeedModel<*>? {
        try {
            // Throws IllegalStateException when the element is not a JSON object; the catch below
            // turns that into a null result.
            val jsonObject = jsonElement.asJsonObject
            // A missing "type" member makes get return null, so asString throws and the whole call
            // yields null.
            val feedType = jsonObject.get(TYPE).asString
            // Each supported type string maps to exactly one Data subclass, and an unlisted string
            // leaves the class null. For example {"type":"top_fans","data":{...}} parses "data" as
            // PlayerFeedTopFansModule, while "video_trailer" and "player_video_trailer" parse as
            // two different classes.
            val objType: Class<*>? = when (feedType) {
                "banners" -> PlayerFeedBannerModelWrapper::class.java
                "comments" -> PlayerFeedCommentsModel::class.java
                "interest_widget" -> PlayerFeedInterestedModel::class.java
                "search_tags" -> PlayerFeedRelatedTagsModel::class.java
                "re_activation" -> PlayerFeedShowActivationModel::class.java
                "user_age" -> PlayerFeedAgeModel::class.java
                "smart_reader" -> PlayerFeedSmartReaderModel::class.java
                "quote_uploaded" -> PlayerFeedQuoteModel::class.java
                "more_from_creator" -> PlayerFeedMoreFromCreator::class.java
                "top_fans" -> PlayerFeedTopFansModule::class.java
                "pocket_top_50" -> PlayerFeedTop50Model::class.java
                "creator_note" -> PlayerFeedCreatorNoteModel::class.java
                "city_trending" -> PlayerFeedCityTrendingModel::class.java
                "video_trailer" -> ShowFeedVideoTrailerModel::class.java
                "player_video_trailer" -> PlayerFeedVideoTrailer::class.java
                "book_review" -> PlayerFeedBookReviewModel::class.java
                "book_combo" -> PlayerFeedBookComboModel::class.java
                "recommendation" -> PlayerFeedRecommendation::class.java
                "find_friends" -> PlayerFeedFindFriends::class.java
                "play_store" -> PlayerFeedPlayStoreModel::class.java
                else -> null
            }


            // Only the "data" member is parsed with the chosen class; the generic Data is just the
            // declared result type.
            val feedModel = jsonDeserializationContext.deserialize<Data>(jsonObject.get("data"), objType)
            // The raw type string is stored beside the parsed model.
            return BasePlayerFeedModel(feedType!!, feedModel)
        } catch (e: Exception) {
            // Catches every Exception, not only JsonParseException, so failures inside nested
            // deserializers also end here.
            e.printStackTrace()
        }
        // Any parse failure yields null
        return null
    }
}
