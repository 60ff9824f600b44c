/*
 * Data class wrapping one non-null StoryModel; its equality follows that model's own equals.
 */
package app.events

import com.prinelix.novel.app.models.StoryModel

data class OpenEditStoryFragmentEvent(val storyModel: StoryModel) {
}
