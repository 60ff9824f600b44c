package app.model2

import com.prinelix.novel.app.models.StoryModel

/**
 * A row of story_table: a stored story of a show, with its type and download id.
 */
class StoryEntity(
    var story: StoryModel?,
    var storyId: String?,
    var type: Int,
    var dId: Long,
    var time: String?,
    var showId: String?
)
