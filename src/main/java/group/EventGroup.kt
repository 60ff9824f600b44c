/*
 * Buffers events for one handler and uploads them in snapshot batches. add may trigger a flush
 * through the handler's policy; flush copies the list, marks the group busy and hands the copy to
 * the handler. Success removes exactly the copied objects. Failure only returns the group to idle,
 * so those events go again on a later flush.
 */
package group

import retrofit2.Response

/**
 * The events of one queue that wait to be sent. State 0 is idle and 1 is an upload under way; a
 * group takes new events in either state, and an upload sends those held when it began.
 */
class EventGroup(private val handler: GroupDataHandler) {

    interface SuccessListener {
        fun onSuccess(response: Response<Void>)
    }

    interface ErrorListener {
        fun onError(error: Throwable)
    }

    /**
     * All queued events, oldest first; it is touched only under this object's lock.
     */
    private val events = ArrayList<Any>()
    /**
     * Read by flush, which refuses to start a second upload while this is 1.
     */
    private var state = 0
    /**
     * Starts at construction and moves forward only after a successful upload.
     */
    private var lastFlushTime = System.currentTimeMillis()

    @Synchronized
    fun getState(): Int = state

    @Synchronized
    fun getLastFlushTime(): Long = lastFlushTime

    @Synchronized
    fun getEventCount(): Int = events.size

    /** Adds the event, dropping the oldest past the handler's size limit, and sends when due. */
    @Synchronized
    fun add(event: Any) {
        events.add(event)
        // The cap is ten times the handler's size limit, and a limit of 0 or less means no cap.
        // For example, a limit of 15 keeps at most 150 events, dropping from the front.
        while (handler.getSizeLimit() > 0 && events.size > handler.getSizeLimit() * 10) events.removeAt(0)
        // The policy may read this group's count, state or time. add holds the lock and the
        // getters lock again reentrantly, so the policy sees a consistent view.
        if (handler.getFlushPolicy().shouldFlush(this)) flush()
    }

    @Synchronized
    fun flush() {
        // Skips while an upload is running or when nothing is queued, so at most one batch is ever
        // in flight.
        if (state != 0 || events.isEmpty()) return
        state = 1
        // A snapshot: events added during the upload stay queued and are not removed when it
        // succeeds.
        val batch = ArrayList(events)
        // The listeners may run on another thread later; onSent and onFailed take the lock
        // themselves.
        handler.upload(batch, object : SuccessListener {
            override fun onSuccess(response: Response<Void>) = onSent(batch)
        }, object : ErrorListener {
            override fun onError(error: Throwable) = onFailed()
        })
    }

    @Synchronized
    private fun onSent(batch: List<Any>) {
        // Removes by identity, not equality, so an equal event added meanwhile survives; an event
        // the cap already dropped is simply not found.
        batch.forEach { sent -> events.indexOfFirst { it === sent }.let { if (it >= 0) events.removeAt(it) } }
        lastFlushTime = System.currentTimeMillis()
        // Back to idle, so the next add or flush can send whatever remains.
        state = 0
    }

    @Synchronized
    private fun onFailed() {
        // After a failure the batch stays queued for the next flush, and lastFlushTime is left
        // unchanged.
        state = 0
    }
}
