package push

import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf

/** Setup and reads straight against the stand-in server (as the signed-in reader), and waiting. */
object PendingServer {
    const val READER = "u_reader01"

    fun call(port: Int, method: String, path: String, body: String? = null): String {
        val c = URL("https://localhost:$port/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("uid", READER)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { String(it.readBytes()) }
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
