/*
 * Runs each command on the Android main thread by posting it to a main-looper Handler.
 */
package app.download2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    private val handler: Handler

    init {
        handler = Handler(Looper.getMainLooper())
    }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
