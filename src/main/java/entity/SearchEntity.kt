package entity

import com.prinelix.novel.model.SearchModel

/**
 * A row of search_table: a result the user opened from search, keyed by its entity id.
 */
class SearchEntity(var searchModel: SearchModel?, var entityId: String?, var type: Int)
