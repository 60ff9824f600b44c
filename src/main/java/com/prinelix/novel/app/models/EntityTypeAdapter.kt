/*
 * Turns one JSON feed item into a BaseEntity: it reads the "type" field, picks a model class for
 * that type, and has Gson decode the payload into that class. Any failure while reading or
 * decoding is printed, reported to Crashlytics and turned into a null result instead of an
 * exception.
 */
package com.prinelix.novel.app.models

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.prinelix.novel.model.BannerModel
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.PocketTopBooksModel
import com.prinelix.novel.model.PremierModelWrapper
import com.prinelix.novel.model.PromoFeedModelEntity
import com.prinelix.novel.model.RadioModel
import com.prinelix.novel.model.ReferralModel
import com.prinelix.novel.model.GalriTiaEntity
import com.prinelix.novel.model.TrailerModel

import java.lang.reflect.Type

class EntityTypeAdapter : JsonDeserializer<BaseEntity<*>> {

    companion object {
        private const val FREE_NOVEL_MESSAGE = "free_novel_message"
        private const val TYPE = "type"
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): BaseEntity<*>? {

        val crashlytics = FirebaseCrashlytics.getInstance()
        var entity: BaseEntity<Data>? = null

        try {
            val jsonObject = jsonElement.asJsonObject
            // This local type shadows the Type parameter, so the target class comes only from the
            // JSON field; a missing "type" key makes asString fail, and the item ends up null.
            val type = jsonObject.get(TYPE).asString
            // An absent key gives an empty string here, never null.
            val freeNovelMessage =
                if (jsonObject.has(FREE_NOVEL_MESSAGE)) jsonObject.get(FREE_NOVEL_MESSAGE)
                    .asString
                else ""

            // The payload is under "value", falling back to "data"
            val valueObject = jsonObject.get("value") ?: jsonObject.get("data")
            // Several type values share one class, e.g. "show", "story" and "onb_selection" all
            // decode as StoryModel; a type not listed leaves kclass null.
            val kclass = when (type) {
                "show", "story", "onb_selection" -> {
                    StoryModel::class.java
                }
                "book" -> {
                    BookModel::class.java
                }
                "user" -> {
                    UserModel::class.java
                }
                "topic" -> {
                    ModuleModel::class.java
                }
                "radio" -> {
                    RadioModel::class.java
                }
                "premier" -> {
                    PremierModelWrapper::class.java
                }
                "referral" -> {
                    ReferralModel::class.java
                }
                "banner" -> {
                    BannerModel::class.java
                }
                "vid_trailer" -> {
                    TrailerModel::class.java
                }
                "status", "preview" -> {
                    PromoFeedModelEntity::class.java
                }
                "short_stories" -> {
                    GalriTiaEntity::class.java
                }
                "pocket_top_50" -> {
                    PocketTopBooksModel::class.java
                }

                else -> {
                    null
                }
            }
            // Example: {"type":"book","value":{...}} decodes the value object as BookModel and
            // builds BaseEntity("book", book, "").
            val data = jsonDeserializationContext.deserialize<Data>(valueObject, kclass)
            // Only reached when every step above succeeds; otherwise entity stays null.
            entity = BaseEntity(type, data, freeNovelMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        } catch (t: Throwable) {
            t.printStackTrace()
            crashlytics.recordException(t)
        }

        // Null whenever any step above threw.
        return entity
    }


}
