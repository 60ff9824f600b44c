/*
 * Converts a story to and from JSON with Gson. fromStoryModel writes and toStoryModel reads, and
 * null maps to null.
 */
package converter

import com.google.gson.Gson
import com.prinelix.novel.app.models.StoryModel

/**
 * Keeps a story in story_table and download_table as JSON text.
 */
class StoryModelConverter {
    private val gson = Gson()

    fun fromStoryModel(model: StoryModel?): String? = model?.let { gson.toJson(it) }

    fun toStoryModel(json: String?): StoryModel? = json?.let { gson.fromJson(it, StoryModel::class.java) }
}
