/*
 * Groups an auto-suggest query model, its type, the suggested text, a top source and a search type
 * in one object.
 */
package app.events

import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel
import com.prinelix.novel.model.TopSourceModel

class AutoSuggestSearchEvent (val queryAutoSuggestSearchModel: QueryAutoSuggestSearchModel,val type:String, val autoSuggested:String, topSourceModel: TopSourceModel, searchType: String){
    val topSourceModel:TopSourceModel
    private var searchType:String
    /**
     * Copies the plain constructor parameters into properties, so searchType stays private.
     */
    init {
        this.topSourceModel = topSourceModel
        this.searchType = searchType
    }
}
