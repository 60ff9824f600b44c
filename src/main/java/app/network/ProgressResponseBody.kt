/*
 * Wraps a response body so that every read of its source reports the running byte total and the
 * length to a listener. The counting source is built lazily on first use, so source() always
 * returns the same buffered stream and the total keeps growing across calls. The buffer pulls
 * bytes in chunks, so the total can run ahead of what the caller has consumed.
 */
package app.network

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Response counterpart of [ProgressRequestBody]: tells [listener] how many bytes have been read
 * so far, out of the body's length (-1 when unknown).
 */
class ProgressResponseBody(private val delegate: ResponseBody, private val listener: ProgressListener) : ResponseBody() {

    private val bufferedSource: BufferedSource by lazy {
        object : ForwardingSource(delegate.source()) {
            private var bytesRead: Long = 0

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // The end of the stream (-1) is never added to the total; that last call reports
                // done with the count unchanged.
                if (read != -1L) bytesRead += read
                listener.onProgress(bytesRead, this@ProgressResponseBody.contentLength(), read == -1L)
                return read
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun source(): BufferedSource = bufferedSource
}
