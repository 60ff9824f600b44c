/*
 * Starts the splash screen while the server holds two live campaigns, one triggered by INSTALL and
 * one by READ_CHAPTER. It checks that only the INSTALL campaign shows as an AlertDialog and that
 * its show count is then 1. The server's list is swapped when the class is built and put back
 * after each test.
 */
package campaigns

import android.app.AlertDialog
import com.moengage.inapp.internal.InAppHandlerImpl
import com.prinelix.novel.SplashActivity
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.Screens.waitFor
import novelserver.CampaignRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * In-app campaigns: the first start of the app reports the install to MoEngage, which tracks
 * it as the INSTALL event; of the live campaigns that the SDK syncs from the service (the stand-in
 * server), the one that this event triggers shows over the splash screen.
 */
@RunWith(AppTestRunner::class)
class InAppCampaignTest {

    private val port = AppTestRunner.serverPort()

    /** The service's live campaigns: the test's own two, on other triggers, in place of the seed's. */
    private val seeded = CampaignRoutes.campaigns(port, """[
        {"campaign_id":"c_read","status":"active","trigger":{"event_name":"READ_CHAPTER"},"payload":{"title":"Not this one","message":"Read on"}},
        {"campaign_id":"c_gift","status":"active","trigger":{"event_name":"INSTALL"},"payload":{"title":"Welcome gift","message":"Read on"}}]""")

    @After
    fun reset() {
        CampaignRoutes.campaigns(port, seeded)
        // The SDK's list is static and outlives the test in the sandbox, so emptying it keeps this
        // test's show count out of the next test.
        InAppHandlerImpl.campaigns.clear()
    }

    @Test
    fun installTriggersItsCampaign() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // This is re-evaluated on each call, because dialogs appear while waitFor polls.
        val shown = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().map { shadowOf(it).title.toString() } }
        waitFor { "Welcome gift" in shown() }
        assertFalse("Not this one" in shown())
        assertEquals(1L, InAppHandlerImpl.campaigns.first { it.campaignId == "c_gift" }.campaignState.showCount)
    }
}
