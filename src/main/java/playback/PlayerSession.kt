/*
 * A process-wide flag that starts false; @Volatile makes a write visible to readers on any thread.
 */
package playback

/**
 * The app's own playback session, which a video preview yields to: while it is active a preview
 * loads paused (PreviewFeedFragment). Nothing in this build starts such a session.
 */
object PlayerSession {
    @Volatile
    private var active = false

    @JvmStatic
    fun isActive(): Boolean = active
}
