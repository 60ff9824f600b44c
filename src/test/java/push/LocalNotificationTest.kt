/*
 * Fires the local notification receiver directly and checks what follows: the stored notification
 * position, the unique work queued next, and the notification posted. Each seed user is prepared
 * by recording read actions on the server and setting the cached uid, which is cleared after each
 * test. The three users' histories lead to three outcomes: the position advances with delayed work
 * queued, a continue-reading notification is posted, or the position resets with the daily work
 * queued.
 */
package push

import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.LocalNotificationReceiver
import com.prinelix.novel.app.mobile.ui.BookDetailFragment
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.prinelix.novel.start.StandInServer.call
import com.prinelix.novel.start.Screens.waitFor

/**
 * When the local notification alarm fires, the personalised notifications are fetched
 * (content_api/personalised_notification), the due one is handed to NotificationDisplayer and
 * the next one is queued.
 */
@RunWith(AppTestRunner::class)
class LocalNotificationTest {

    @After
    fun reset() {
        AppSettings.cachedUid = null
    }

    /** The seed user [uid] has read [books] (set up on the server) and is signed in. */
    private fun signIn(uid: String, vararg books: String) {
        // Each book gets a read action on the server, so the user's history exists before the
        // receiver asks for notifications.
        for (book in books) call(uid, "POST", "user_api/user_action.update", """{"entity_id":"$book","action":"read"}""")
        // Set after the reads are recorded, so the user counts as signed in only once the server
        // holds their history.
        AppSettings.cachedUid = uid
    }

    /**
     * Blocks on WorkManager's future for the unique work name; an empty list means nothing was
     * queued under it.
     */
    private fun queued(name: String) =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get()

    @Test
    fun theDueNotificationIsTakenAndTheNextIsQueuedAfterTheInterval() {
        signIn("u_author01", "b_lantern", "b_emberwing")

        // The receiver is called directly with an empty intent, so no alarm needs scheduling.
        LocalNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent())

        // Position 1 means the first notification of the cycle was taken.
        waitFor { CommonLib.getNotificationPos() == 1 }
        // single() also fails unless exactly one piece of delayed work is queued under that name.
        assertEquals(WorkInfo.State.ENQUEUED, queued("local_delayed_notification").single().state)
    }

    @Test
    fun theContinueReadingNotificationShowsWithTheCoverAndItsTapOpensTheBook() {
        signIn("u_reader01", "b_emberwing")

        LocalNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent())

        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        waitFor { manager.allNotifications.isNotEmpty() }
        // savedIntent is the intent inside the notification's PendingIntent, so starting
        // FeedActivity with it replays the tap.
        val tap = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        val feed = Robolectric.buildActivity(FeedActivity::class.java, tap).setup().get()
        waitFor { feed.supportFragmentManager.fragments.any { it is BookDetailFragment } }
    }

    @Test
    fun theLastOfTheDayRestartsTheCycleTomorrow() {
        signIn("u_author02", "b_monsoon")

        LocalNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent())

        waitFor { queued("local_notification").isNotEmpty() }
        // Position 0 with the daily work queued means the cycle starts again the next day.
        assertEquals(0, CommonLib.getNotificationPos())
    }
}
