/*
 * Callback interfaces for the steps of a download, each keyed by the story id; progress arrives
 * instead as a Progress object.
 */
package listeners

import com.prinelix.novel.model.Progress

/** Told when a download starts reading. */
interface DownloadStartListener {
    fun onStart(storyId: String)
}

/** Told when a download pauses. */
interface DownloadPauseListener {
    fun onPause(storyId: String)
}

/** Told when a download is cancelled, so the queue moves on. */
interface DownloadFailListener {
    fun onFail(storyId: String)
}

/**
 * Receives each Progress value reported for a download.
 */
interface DownloadProgressListener {
    fun onProgress(progress: Progress)
}

/** Told when a download fails or completes; a failure asks nothing of a listener that ignores it. */
interface DownloadStatusListener {
    /**
     * This and onDownloadCompleted have no body, so implementers must supply both.
     */
    fun onDownloadStarted(storyId: String)

    fun onDownloadCompleted(storyId: String)

    /**
     * The empty default body lets an implementer leave failures out.
     */
    fun onFailure(storyId: String) {}
}
