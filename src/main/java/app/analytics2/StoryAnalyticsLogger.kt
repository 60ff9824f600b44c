/*
 * Each public method names one event and passes its parameters as pairs to log. log builds a
 * Bundle from them and hands it to the sender on the IO dispatcher. Callers must be in a
 * coroutine, and each call suspends until the sender returns. A method with no parameters sends an
 * empty bundle.
 */
package app.analytics2

import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The short-story screens' events (topics, their list and details pages, the write button), each
 * sent with the user's parameters.
 */
class StoryAnalyticsLogger(private val eventSender: AnalyticsEventSender = AnalyticsEventSender()) {

    /**
     * bundleOf picks the Bundle type for each value. A null value is stored as null, and a value
     * of a type Bundle cannot hold throws IllegalArgumentException.
     */
    private suspend fun log(eventName: String, vararg params: Pair<String, Any?>) = withContext(Dispatchers.IO) {
        eventSender.sendEventWithUserParams(eventName, bundleOf(*params))
    }

    /**
     * count is sent under the ranking key, and stories_published stays the string that was passed
     * in.
     */
    suspend fun logTopicClicked(categoryId: String, topicName: String, numberOfStoriesPublished: String, count: Int) =
        log("short_story_topic_clicked", "category_id" to categoryId, "topic_name" to topicName,
            "stories_published" to numberOfStoriesPublished, "ranking" to count)

    suspend fun logTopicDetailsPageViewed() = log("short_story_details_page_viewed")

    suspend fun logJoinGroupClicked() = log("short_story_join_group_clicked")

    suspend fun logJoinGroupViewed() = log("short_story_join_group_viewed")

    suspend fun logModuleMoreClicked() = log("short_story_module_more_clicked")

    suspend fun logModuleMorePageViewed() = log("short_story_more_page_viewed")

    suspend fun logPageShareClicked(channel: String) = log("short_story_page_share_clicked", "channel" to channel)

    suspend fun logBookDetailsPageViewed() = log("short_story_book_details_viewed")

    suspend fun logModuleInteracted() = log("short_story_module_interacted")

    suspend fun logModuleViewed() = log("short_story_module_viewed")

    suspend fun logPublishedBookDetailsPageViewed(count: Int) =
        log("short_story_published_details_viewed", "count" to count)

    /**
     * Here too count goes under ranking, while logWriteButtonClicked sends it under count.
     */
    suspend fun logTopicViewed(topicName: String, count: Int, source: String) =
        log("short_story_topic_viewed", "topic_name" to topicName, "ranking" to count, "source" to source)

    suspend fun logWriteButtonClicked(topicName: String, source: String, count: Int) =
        log("short_story_write_clicked", "topic_name" to topicName, "source" to source, "count" to count)
}
