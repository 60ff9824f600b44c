package state

import listeners.DownloadProgressListener

/**
 * Holds the progress listener of the request that a worker runs.
 */
class SpeedThrottle(val listener: DownloadProgressListener)
