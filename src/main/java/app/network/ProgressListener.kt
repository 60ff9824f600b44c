/*
 * Reports progress of a body that is being read; done becomes true on the final read.
 */
package app.network

/** Told of each read of a progress-reporting download: the bytes read so far, out of [contentLength] (-1 when unknown). */
interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
