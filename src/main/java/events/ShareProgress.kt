package events

/**
 * A download's state: its percent while it runs; the file and its size once it is done.
 */
open class ShareProgress(
    @JvmField val progress: Int?,
    @JvmField val filePath: String?,
    @JvmField val fileSize: Long?
)
