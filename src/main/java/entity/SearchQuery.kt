package entity

import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel

/**
 * A row of query_table: a query the user searched for, with when and what it suggested.
 */
class SearchQuery(var query: String?, var time: String?, var queryModel: QueryAutoSuggestSearchModel?)
