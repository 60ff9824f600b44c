/*
 * Carries a single boolean; data-class equality compares only that value.
 */
package events

data class DownloadsCompletedEvent(val completed: Boolean)
