package campaigns

import android.app.AlertDialog
import campaign.delivery.Campaign
import campaign.delivery.TriggerCondition
import com.moengage.inapp.internal.InAppHandlerImpl
import com.prinelix.novel.SplashActivity
import com.prinelix.novel.start.AppTestRunner
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * In-app campaigns (J59): the first start of the app reports the install to MoEngage, which tracks
 * it as the INSTALL event; of the campaigns that the SDK holds, the one that this event triggers
 * shows over the splash screen.
 */
@RunWith(AppTestRunner::class)
class InAppCampaignTest {

    @After
    fun reset() {
        InAppHandlerImpl.campaigns.clear()
    }

    private fun hold(id: String, trigger: String, title: String) =
        Campaign(id, "active", JSONObject().put("title", title).put("message", "Read on"))
            .apply { triggerCondition = TriggerCondition(trigger, JSONObject()) }
            .also { InAppHandlerImpl.campaigns.add(it) }

    @Test
    fun installTriggersItsCampaign() {
        hold("c_read", "READ_CHAPTER", "Not this one")
        val welcome = hold("c_welcome", "INSTALL", "Welcome gift")

        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val shown = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .map { shadowOf(it).title.toString() }
        assertTrue("Welcome gift" in shown)
        assertFalse("Not this one" in shown)
        assertEquals(1L, welcome.campaignState.showCount)
    }
}
