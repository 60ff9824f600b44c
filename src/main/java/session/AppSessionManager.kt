package session

import android.content.Context

/**
 * The app's session as screens see it: each screen that resumes marks the session active then.
 */
class AppSessionManager private constructor() {

    /** When a screen last resumed, in milliseconds; 0 before any. */
    var lastResumedAt: Long = 0L
        private set

    fun onResume(context: Context) {
        lastResumedAt = System.currentTimeMillis()
    }

    companion object {
        private val instance = AppSessionManager()

        @JvmStatic
        fun getInstance(): AppSessionManager = instance
    }
}
