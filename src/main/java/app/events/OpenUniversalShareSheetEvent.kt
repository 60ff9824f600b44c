/*
 * Carries two nullable StoryModel fields, a required source and an optional BookModel that
 * defaults to null.
 */
package app.events

import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.BookModel

data class OpenUniversalShareSheetEvent(var showModel:StoryModel?, var storyModel: StoryModel?, val source: String, val bookModel: BookModel?=null)
