package com.prinelix.novel.start

import java.net.HttpURLConnection
import java.net.URL

/** Setup and reads straight against the stand-in server that the app talks to, as the user [uid] of each call. */
object StandInServer {

    /** The app's server: the runner names it in apiHostOverride (its own class here would start another). */
    val host: String get() = System.getProperty("apiHostOverride")!!

    fun call(uid: String, method: String, path: String, body: String? = null): String {
        val c = URL("https://$host/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("uid", uid)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { String(it.readBytes()) }
    }
}
