/*
 * Downloads write through a plain OutputStream opened by the factory.
 */
package sink

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** Where a download writes its bytes: flushed now and then, closed at the end. */
typealias DownloadSink = OutputStream

/**
 * Opening never truncates: existing bytes stay and new ones go after them.
 */
object DownloadSinkFactory {
    /** Appends to the file, buffered. */
    fun create(file: File): DownloadSink = BufferedOutputStream(FileOutputStream(file, true))
}
