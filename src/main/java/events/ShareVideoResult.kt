package events

/** The state of a share video's download. */
open class ShareVideoResult(progress: Int?, filePath: String?, fileSize: Long?) : ShareProgress(progress, filePath, fileSize)
