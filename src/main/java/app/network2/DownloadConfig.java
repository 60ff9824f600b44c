/*
 * Describes a connection a download reads through. A request is first passed to connect. After
 * that, the response code, the length and the input stream can be read, and close ends the
 * connection. clone gives a fresh copy that is not yet connected.
 */
package app.network2;

import java.io.IOException;
import java.io.InputStream;

import app.download.DownloadRequest;

/**
 * A connection that a download reads its file through.
 */
public interface DownloadConfig {
    /**
     * A new connection of the same kind, not yet connected.
     */
    DownloadConfig clone();

    /**
     * The Content-Length of the response, or -1 when unknown.
     */
    long getContentLength();

    InputStream getInputStream() throws IOException;

    /**
     * 0 until connect has produced a response.
     */
    int getResponseCode();

    void close();

    void connect(DownloadRequest downloadRequest) throws IOException;
}
