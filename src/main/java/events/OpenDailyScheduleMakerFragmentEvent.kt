/*
 * Wraps one nullable StoryModel, compared by data-class equality.
 */
package events

import com.prinelix.novel.app.models.StoryModel

data class OpenDailyScheduleMakerFragmentEvent(val source: StoryModel?)
