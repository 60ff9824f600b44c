package app.download2

import java.util.concurrent.ThreadFactory

internal class PriorityThreadFactory(private val priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        // setThreadPriority acts on the calling thread, so it runs inside the new thread.
        return Thread(Runnable {
            try {
                // try to set the priority but to not care for exception if could not be set
                android.os.Process.setThreadPriority(priority)
            } catch (ignore2: Throwable) {
            }
            runnable.run()
        })
    }
}
