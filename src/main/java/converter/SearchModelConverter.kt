/*
 * Converts a search result to and from JSON with one shared Gson. The @JvmStatic methods can be
 * called from Java without an instance, and null stays null both ways.
 */
package converter

import com.google.gson.Gson
import com.prinelix.novel.model.SearchModel

/**
 * Keeps a search result in search_table as JSON text.
 */
object SearchModelConverter {
    private val gson = Gson()

    @JvmStatic
    fun serialize(model: SearchModel?): String? = model?.let { gson.toJson(it) }

    @JvmStatic
    fun deserialize(json: String?): SearchModel? = json?.let { gson.fromJson(it, SearchModel::class.java) }
}
