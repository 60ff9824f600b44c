/*
 * Sends one blocking HTTPS request to the host the runner set, with a uid header naming the
 * caller, and returns the whole reply body as a string; tests use it to seed data and to read the
 * server's state behind the app.
 */
package com.prinelix.novel.start

import java.net.HttpURLConnection
import java.net.URL

/** Setup and reads straight against the stand-in server that the app talks to, as the user [uid] of each call. */
object StandInServer {

    /** The app's server: the runner names it in apiHostOverride (its own class here would start another). */
    val host: String get() = System.getProperty("apiHostOverride")!!

    /**
     * getInputStream throws an IOException for an error status, so a failed call fails the test.
     * The body is written and the reply decoded as UTF-8, Kotlin's default.
     */
    fun call(uid: String, method: String, path: String, body: String? = null): String {
        val connection = URL("https://$host/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("uid", uid)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { String(it.readBytes()) }
    }
}
