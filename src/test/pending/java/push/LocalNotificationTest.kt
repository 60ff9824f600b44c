package push

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prinelix.novel.LocalNotificationReceiver
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import config.AppConfig
import novelserver.NovelServer
import novelserver.ServerTrust
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.PendingServer.call
import push.PendingServer.waitFor

/**
 * J57: when the local notification alarm fires, the personalised notifications are fetched
 * (content_api/personalised_notification), the due one is handed to NotificationDisplayer and
 * the next one is queued.
 */
@RunWith(RobolectricTestRunner::class)
class LocalNotificationTest {
    private var port = 0

    @Before
    fun serve() {
        ServerTrust.install()
        port = NovelServer.start()
        AppConfig.apiHostOverride = "localhost:$port"
        AppSettings.cachedUid = PendingServer.READER
    }

    @After
    fun reset() {
        AppConfig.apiHostOverride = null
        AppSettings.cachedUid = null
    }

    private fun read(bookId: String) =
        call(port, "POST", "user_api/user_action.update", """{"entity_id":"$bookId","action":"read"}""")

    private fun queued(name: String) =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get()

    @Test
    fun theDueNotificationIsTakenAndTheNextIsQueuedAfterTheInterval() {
        read("b_lantern")
        read("b_emberwing")

        LocalNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent())

        waitFor { CommonLib.getNotificationPos() == 1 }
        assertEquals(WorkInfo.State.ENQUEUED, queued("local_delayed_notification").single().state)
    }

    @Test
    fun theLastOfTheDayRestartsTheCycleTomorrow() {
        read("b_lantern")

        LocalNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent())

        waitFor { queued("local_notification").isNotEmpty() }
        assertEquals(0, CommonLib.getNotificationPos())
    }
}
