package push

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.prinelix.novel.app.mobile.work_requests.SendActionWork
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import config.AppConfig
import novelserver.NovelServer
import novelserver.ServerTrust
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.PendingServer.call
import push.PendingServer.waitFor

/** J58: a user action queued as ActionFacade queues it reaches user_api/user_action.update. */
@RunWith(RobolectricTestRunner::class)
class ActionSyncTest {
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

    @Test
    fun aQueuedSubscribePutsTheBookInTheLibrary() {
        // action 3 is "subscribe" (ActionTypeMapper)
        val work = OneTimeWorkRequest.Builder(SendActionWork::class.java)
            .setInputData(CommonLib.buildSimpleActionInputData("b_monsoon", "book", 3, "book_detail", "", ""))
            .build()
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(work)

        waitFor { call(port, "GET", "feed_api/get_library_feed").contains("b_monsoon") }
    }
}
