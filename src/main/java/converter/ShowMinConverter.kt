/*
 * Converts a show summary to and from JSON with Gson, passing null through unchanged in either
 * direction.
 */
package converter

import com.google.gson.Gson
import com.prinelix.novel.app.models.ShowMinModel

/**
 * Keeps a show's summary in show_table as JSON text.
 */
class ShowMinConverter {
    private val gson = Gson()

    fun serialize(model: ShowMinModel?): String? = model?.let { gson.toJson(it) }

    fun deserialize(json: String?): ShowMinModel? = json?.let { gson.fromJson(it, ShowMinModel::class.java) }
}
