/*
 * Carries a single boolean; two events with the same value are equal.
 */
package events

data class DownloadQueueUpdatedEvent(val updated: Boolean)
