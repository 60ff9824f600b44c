/*
 * Converts a source record to and from JSON with Gson. Null input yields null output, so an absent
 * source round-trips as null.
 */
package converter

import com.google.gson.Gson
import com.prinelix.novel.model.TopSourceModel

/**
 * Keeps the source a show was first opened from in show_table as JSON text.
 */
class SourceConverter {
    private val gson = Gson()

    fun serialize(model: TopSourceModel?): String? = model?.let { gson.toJson(it) }

    fun deserialize(json: String?): TopSourceModel? = json?.let { gson.fromJson(it, TopSourceModel::class.java) }
}
