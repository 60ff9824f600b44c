/*
 * A single eager SessionManager instance holds startedAt. startSession stamps the current time and
 * overwrites any earlier start; endSession resets the value to 0.
 */
package app.session

import android.content.Context

/**
 * The session of the screens on app.base.BaseFragment: a screen that resumes starts it (again),
 * a screen that is destroyed ends it.
 */
class SessionManager private constructor() {

    /** When the session last started, in milliseconds; 0 while none runs. */
    var startedAt: Long = 0L
        private set

    fun startSession(context: Context) {
        startedAt = System.currentTimeMillis()
    }

    fun endSession() {
        startedAt = 0L
    }

    companion object {
        /**
         * Created when the class loads, so getInstance always returns the same object.
         */
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
