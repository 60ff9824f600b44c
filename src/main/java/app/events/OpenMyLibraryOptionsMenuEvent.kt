/*
 * Carries optional story, book, screen and tab details, each defaulting to null so callers pass
 * any subset.
 */
package app.events

import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.BookModel

data class OpenMyLibraryOptionsMenuEvent (var showModel: StoryModel?=null, var bookModel: BookModel?=null,var screenName:String?=null,val tabName:String?=null)
