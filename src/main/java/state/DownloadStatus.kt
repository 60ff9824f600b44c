/*
 * Six plain constants with no data; ordinal follows declaration order, not lifecycle order.
 */
package state

/**
 * Where a download request stands: QUEUED once enqueued, RUNNING while its worker reads,
 * then COMPLETED, PAUSED, FAILED or CANCELLED.
 */
enum class DownloadStatus {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED
}
