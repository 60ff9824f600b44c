/*
 * Flushes a group in state 0 once it holds 15 events, or holds any events after 120 seconds.
 */
package group

class DefaultFlushPolicy : FlushPolicy {

    override fun getCountThreshold(): Int = 15

    fun getTimeoutSeconds(): Int = 120

    override fun shouldFlush(group: EventGroup): Boolean {
        if (group.getState() != 0) return false

        // Strictly more than 120000 ms must pass since the last flush.
        val timeElapsed = System.currentTimeMillis() - group.getLastFlushTime() > getTimeoutSeconds() * 1000
        if (timeElapsed && group.getEventCount() > 0) return true

        return group.getEventCount() >= getCountThreshold()
    }
}
