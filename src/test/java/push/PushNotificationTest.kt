/*
 * Feeds data messages into the app's messaging service and inspects what the notification
 * manager's shadow recorded. receive runs onMessageReceived on a worker thread while it keeps
 * idling the main looper, so image-loading callbacks can finish. picture writes a PNG of the
 * chosen shape to the cache directory for the message to name. The tests cover a wide picture, a
 * tall picture, a push without a picture, a new token reaching the server, and message types that
 * the settings or the bulk id keep from posting.
 */
package push

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.prinelix.novel.app.cloudmessaging.ExtendedFirebaseMessagingService
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.Screens.waitFor
import novelserver.PushRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors

/** A push reaches the messaging service, which hands it to NotificationDisplayer; a new token reaches the server. */
@RunWith(AppTestRunner::class)
class PushNotificationTest {

    /** The picture that a push names, a file that Glide loads: "wide" is 200x100, "tall" 100x200. */
    private fun picture(shape: String): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$shape.png")
        val wide = shape == "wide"
        file.outputStream().use {
            // Wide is 200x100 and tall is 100x200; the shape is what separates the standard style
            // from the custom layout.
            Bitmap.createBitmap(if (wide) 200 else 100, if (wide) 100 else 200, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // A file path lets the image load without any network.
        return file.path
    }

    /** As FCM does, off the main thread; the main looper turns meanwhile for Glide's callbacks. */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.setupService(ExtendedFirebaseMessagingService::class.java)
        val message = RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build()
        // Running the handler on another thread keeps the main thread free to be idled below, so a
        // handler waiting on main-thread callbacks cannot block the test.
        val done = Executors.newSingleThreadExecutor().submit { service.onMessageReceived(message) }
        // Polls every 10 ms, idling the main looper each time, until the worker finishes.
        while (!done.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // get() rethrows any exception from onMessageReceived, so the test fails on it.
        done.get()
    }

    private fun posted(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * notification_id is built from the entity id, for example b_lantern gives n_b_lantern.
     */
    private fun push(type: String, image: String, id: String) = arrayOf(
        "type" to type, "title" to "New chapter", "message" to "Chapter 3 is out", "heading" to "The Lantern",
        "big_image_url" to picture(image), "entity_id" to id, "entity_type" to "book",
        "notification_id" to "n_$id",
    )

    @Test
    fun aWidePictureGivesTheStandardNotificationThatOpensTheBook() {
        receive(*push("3", "wide", "b_lantern"))

        val notification = posted().single()
        assertEquals("New chapter", notification.extras.getString(Notification.EXTRA_TITLE))
        // The tap intent carries the book's id as entity_id, which is how the book opens.
        assertEquals("b_lantern", shadowOf(notification.contentIntent).savedIntent.getStringExtra("entity_id"))
    }

    @Test
    fun aTallPictureGivesTheCustomLayout() {
        receive(*push("3", "tall", "b_lantern"))

        // A non-null bigContentView shows that a custom expanded layout was set.
        assertNotNull(posted().single().bigContentView)
    }

    @Test
    fun aPushWithoutAPictureStillPostsItsNotification() {
        // Dropping the image key takes the path where there is no picture to load.
        receive(*push("3", "wide", "b_lantern").filter { it.first != "big_image_url" }.toTypedArray())

        assertEquals("New chapter", posted().single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aNewTokenReachesTheServerForThisDevice() {
        Robolectric.setupService(ExtendedFirebaseMessagingService::class.java).onNewToken("fcm_test_token")

        // The server keys the token by the device id the app reports, so the device id is checked
        // as well.
        waitFor { PushRoutes.fcmToken(AppTestRunner.serverPort(), CommonLib.getDeviceId()) == "fcm_test_token" }
    }

    @Test
    fun pushesThatTheSettingsTurnOffOrThatAreBulkPostNothing() {
        // The activity notification setting is turned off before the type 1 push arrives.
        CommonLib.setNotificationActivityOnShow(false)
        receive(*push("1", "wide", "b_like"))
        // A later pair with the same key wins in mapOf, so bulk_notification_7 replaces n_b_bulk
        // as the notification_id.
        receive(*push("8", "wide", "b_bulk"), "notification_id" to "bulk_notification_7")
        // A type 6 message carries no other fields.
        receive("type" to "6")

        // None of the three messages may post anything.
        assertTrue(posted().isEmpty())
    }
}
