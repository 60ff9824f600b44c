/*
 * Pairs a story with its top source; as a plain class, instances compare by reference.
 */
package app.events

import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.TopSourceModel

class StoryWithTopSource(var storyModel: StoryModel, var topSourceModel: TopSourceModel)
