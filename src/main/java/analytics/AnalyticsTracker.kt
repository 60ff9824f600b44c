/*
 * Records user actions on the short-stories screens by sending each named event to two sinks:
 * Firebase Analytics and an AnalyticsEventSender. Every public method is a suspend function that
 * switches to Dispatchers.IO and builds a Bundle whose screen_name is always "short stories". It
 * adds any method arguments as extra keys, then passes that one Bundle first to
 * firebaseAnalytics.logEvent and then to sendEventWithUserParams. Three methods pass their
 * Firebase name through take(MAX_EVENT_NAME_LENGTH), and for those the two sinks receive different
 * strings. No state is kept between calls beyond the two injected senders.
 */
package analytics

import androidx.core.os.bundleOf
import app.analytics2.AnalyticsEventSender
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On logging analytics, an event has to be logged to:
 * [firebaseAnalytics.logEvent]
 * [batchNetworkingWrapper.sendEventWithUserParams]
 */
class AnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val batchNetworkingWrapper: AnalyticsEventSender,
) {

    companion object {
        /**
         * Only names longer than this are shortened by take; shorter ones pass through unchanged,
         * and a name of exactly 40 characters is kept whole.
         */
        private const val MAX_EVENT_NAME_LENGTH = 40
    }

    /**
     * Each method returns whatever the final sendEventWithUserParams call returns, because that
     * call is the last expression of the withContext block. The caller suspends until both sinks
     * have been called, and if logEvent throws, the batch sender is never reached.
     */
    suspend fun logJoinGroupClicked() = withContext(Dispatchers.IO) {
        // The same Bundle instance goes to both sinks, so any key added to it reaches Firebase and
        // the batch sender alike.
        val bundle = bundleOf(Pair("screen_name", "short stories"))
        // The full name is 49 characters, so Firebase receives only its first 40,
        // "stories_published_book_details_join_grou". The batch sender below still gets the
        // untruncated name, so the two sinks record different names for one event.
        val eventName =
            "stories_published_book_details_join_group_clicked".take(MAX_EVENT_NAME_LENGTH)
        firebaseAnalytics.logEvent(eventName, bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_published_book_details_join_group_clicked",
            bundle
        )
    }

    suspend fun logJoinGroupViewed() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))
        // This name is also 49 characters, and its first 40 would be the clicked event's, so
        // Firebase gets a shorter name of its own; the batch sender gets the full one.
        val eventName =
            "stories_published_join_group_viewed".take(MAX_EVENT_NAME_LENGTH)
        // The Firebase name here is 35 characters, so take returns it unchanged.
        firebaseAnalytics.logEvent(eventName, bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_published_book_details_join_group_viewed",
            bundle
        )
    }

    suspend fun logModuleMoreClicked() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        firebaseAnalytics.logEvent("stories_module_more_clicked", bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_module_more_clicked",
            bundle
        )
    }

    suspend fun logModuleMorePageViewed() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        firebaseAnalytics.logEvent("stories_module_more_page_viewed", bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_module_more_page_viewed",
            bundle
        )
    }

    suspend fun logPageShareClicked(channel: String) = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        // The channel key is added after bundleOf, so this event carries two keys: screen_name and
        // channel.
        bundle.putString("channel", channel)

        // The full name is 56 characters. Firebase gets its first 40,
        // "stories_published_book_details_page_shar", while the batch sender below gets the whole
        // name.
        val eventName =
            "stories_published_book_details_page_share_button_clicked".take(MAX_EVENT_NAME_LENGTH)
        firebaseAnalytics.logEvent(eventName, bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_published_book_details_page_share_button_clicked",
            bundle
        )
    }

    suspend fun logBookDetailsPageViewed() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        firebaseAnalytics.logEvent("stories_book_details_page_viewed", bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_book_details_page_viewed",
            bundle
        )
    }

    suspend fun logModuleInteracted() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        firebaseAnalytics.logEvent("stories_module_interacted", bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_module_interacted",
            bundle
        )
    }

    suspend fun logModuleViewed() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        firebaseAnalytics.logEvent("stories_module_viewed", bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_module_viewed",
            bundle
        )
    }

    suspend fun logPublishedBookDetailsPageViewed(wordsPublished: Int) =
        withContext(Dispatchers.IO) {
            val bundle = bundleOf(Pair("screen_name", "short stories"))

            bundle.putInt("words_published", wordsPublished)

            // This 35-character name is passed without take and is under the 40-character limit,
            // so both sinks get the same string.
            firebaseAnalytics.logEvent("stories_published_book_details_page", bundle)

            batchNetworkingWrapper.sendEventWithUserParams(
                "stories_published_book_details_page",
                bundle
            )
        }

    suspend fun logTopicClicked(
        topicId: String,
        topicName: String,
        noOfStoriesPublished: String,
        ranking: Int,
    ) = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        bundle.putString("topic_id", topicId)
        bundle.putString("topic_name", topicName)
        // no_of_stories_published is stored as a String here, while logWriteButtonClicked stores
        // the same key with putInt, so the two events carry it with different value types.
        bundle.putString("no_of_stories_published", noOfStoriesPublished)
        bundle.putInt("ranking", ranking)

        firebaseAnalytics.logEvent("stories_topic_clicked", bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_topic_clicked",
            bundle
        )
    }


    suspend fun logTopicDetailsPageViewed() = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        // The name is 33 characters and is sent to both sinks without take.
        firebaseAnalytics.logEvent("stories_topic_details_page_viewed", bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_topic_details_page_viewed",
            bundle
        )
    }

    suspend fun logTopicViewed(topicName: String, ranking: Int, source: String) =
        withContext(Dispatchers.IO) {
            // Three arguments are added after screen_name, so this event carries four keys.
            val bundle = bundleOf(Pair("screen_name", "short stories"))

            bundle.putString("topic_name", topicName)
            bundle.putInt("ranking", ranking)
            bundle.putString("source", source)

            firebaseAnalytics.logEvent("stories_topic_viewed", bundle)

            batchNetworkingWrapper.sendEventWithUserParams(
                "stories_topic_viewed",
                bundle
            )
        }

    suspend fun logWriteButtonClicked(
        topicName: String,
        source: String,
        noOfStoriesPublished: Int,
    ) = withContext(Dispatchers.IO) {
        val bundle = bundleOf(Pair("screen_name", "short stories"))

        bundle.putString("topic_name", topicName)
        bundle.putString("source", source)
        bundle.putInt("no_of_stories_published", noOfStoriesPublished)

        // No take is applied here, and the name is shorter than 40 characters, so Firebase and the
        // batch sender get the same event name.
        firebaseAnalytics.logEvent("stories_write_button_clicked", bundle)

        batchNetworkingWrapper.sendEventWithUserParams(
            "stories_write_button_clicked",
            bundle
        )
    }
}
