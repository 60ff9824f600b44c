/*
 * Wraps one non-null story; equality follows the story's own equals.
 */
package app.events

import com.prinelix.novel.app.models.StoryModel

data class StoryAnalyticsEvent(val storyModel: StoryModel)
