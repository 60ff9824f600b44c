package app.events

import events.ShareVideoResult

/**
 * A download's state, as the repository posts it: its percent while it runs; the file and its
 * size once it is done.
 */
class DownloadProgress(progress: Int?, filePath: String?, fileSize: Long?) : ShareVideoResult(progress, filePath, fileSize)
