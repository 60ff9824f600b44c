package app.events

import com.prinelix.novel.app.models.StoryModel

/**
 * success is false when tracking starts and true once the share media is ready.
 */
data class VideoGenerationStartEvent(val story: StoryModel, val success: Boolean)
