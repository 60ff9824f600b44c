/*
 * Turns a suggested query into a JSON string and back with Gson. A null model is stored as null
 * and null text reads back as null.
 */
package converter

import com.google.gson.Gson
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel

/**
 * Keeps a suggested query in query_table as JSON text.
 */
class QueryModelConverter {
    private val gson = Gson()

    fun serialize(model: QueryAutoSuggestSearchModel?): String? = model?.let { gson.toJson(it) }

    fun deserialize(json: String?): QueryAutoSuggestSearchModel? =
        json?.let { gson.fromJson(it, QueryAutoSuggestSearchModel::class.java) }
}
