/*
 * Queues SendActionWork with input built the way the app builds a single user action, lets
 * WorkManager run it, and waits until the server's library feed for u_reader01 lists the book. The
 * cached uid is set for the test and cleared after it, so later tests start with no cached user.
 */
package push

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.prinelix.novel.app.mobile.work_requests.SendActionWork
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.prinelix.novel.start.StandInServer.call
import com.prinelix.novel.start.Screens.waitFor

/** A user action queued as ActionFacade queues it reaches user_api/user_action.update. */
@RunWith(AppTestRunner::class)
class ActionSyncTest {

    @After
    fun reset() {
        AppSettings.cachedUid = null
    }

    @Test
    fun aQueuedSubscribePutsTheBookInTheLibrary() {
        // Set before enqueueing, so the work runs as u_reader01, whose library the wait reads.
        AppSettings.cachedUid = "u_reader01"
        // A device names the app's process in its ApplicationInfo; Robolectric leaves it null, and
        // WorkManager then takes this for a secondary process and runs nothing.
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        // action 3 is "subscribe" (ActionTypeMapper)
        val work = OneTimeWorkRequest.Builder(SendActionWork::class.java)
            .setInputData(CommonLib.buildSimpleActionInputData("b_monsoon", "book", 3, "book_detail", "", ""))
            .build()
        // Enqueued without constraints, so WorkManager may run it at once.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(work)

        // Success is seen only on the server: the GET returns u_reader01's library and the wait
        // ends once b_monsoon appears in it.
        waitFor { call("u_reader01", "GET", "feed_api/get_library_feed").contains("b_monsoon") }
    }
}
