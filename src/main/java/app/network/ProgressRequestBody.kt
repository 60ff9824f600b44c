/*
 * Wraps a request body so that writing it reports progress. writeTo routes the delegate's bytes
 * through a CountingSink, which after each chunk calls the listener with the running total and the
 * delegate's length; content type and length come from the delegate.
 */
package app.network

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(private val delegate: RequestBody, private val listener: ProgressListener) : RequestBody() {

    interface ProgressListener
    {
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? {
        return this.delegate.contentType()
    }

    /**
     * An IOException from the delegate yields -1, OkHttp's value for an unknown length, and the
     * listener then receives -1 as the total.
     */
    override fun contentLength(): Long {
        return try
        {
            this.delegate.contentLength()
        }
        catch (e: IOException)
        {
            e.printStackTrace()
            -1
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val bufferedSink = CountingSink(sink).buffer()
        this.delegate.writeTo(bufferedSink)
        // flush pushes bytes still held in the buffer through the counting sink, so the last
        // progress call sees the full count.
        bufferedSink.flush()
    }

    inner class CountingSink(delegate: Sink): ForwardingSink(delegate)
    {
        private var bytesWritten: Long = 0

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            this.bytesWritten += byteCount
            this@ProgressRequestBody.listener.onProgress(this.bytesWritten, this@ProgressRequestBody.contentLength())
        }
    }
}
