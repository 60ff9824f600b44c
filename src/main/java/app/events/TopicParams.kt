/*
 * Keeps one topic id private with no accessor, so no code outside the class can read it.
 */
package app.events

class TopicParams(
    private val topicId : String
)
