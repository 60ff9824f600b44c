/*
 * Decides from a group's state when to upload, and exposes a count threshold.
 */
package group

/** When a group of events is sent: DefaultFlushPolicy sends at a count or after a timeout. */
interface FlushPolicy {
    fun getCountThreshold(): Int

    fun shouldFlush(group: EventGroup): Boolean
}
