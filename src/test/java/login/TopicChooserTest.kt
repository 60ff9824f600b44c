/*
 * Checks the onboarding topic picker against topics served as Firebase Remote Config defaults.
 * Before each test four topics are installed, the first marked fixed, with a minimum of three
 * picks. The main test clicks rows, watches the continue button's state and label, then checks the
 * stored selection and that the profile editor opens. The second test replaces the topic list with
 * an empty string and checks the picker still opens with no rows.
 */
package login

import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prinelix.novel.ProfileEditActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.TopicChooser
import com.prinelix.novel.app.shared.CommonLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The topic picker (topics from the "onb_topics" remote config): a fixed topic comes picked, three are needed. */
@RunWith(AppTestRunner::class)
class TopicChooserTest {
    @Before
    fun topics() {
        // Romance is fixed, so it counts as a pick from the start; the remaining three topics are
        // optional.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(
            "onb_topics" to """[{"topic_id":"romance","topic_name":"Romance","image_url":"","fixed":true},
                {"topic_id":"fantasy","topic_name":"Fantasy","image_url":""},
                {"topic_id":"thriller","topic_name":"Thriller","image_url":""},
                {"topic_id":"horror","topic_name":"Horror","image_url":""}]""",
            "min_checked_topics" to 3L))
    }

    @Test
    fun threeTopicsAreNeededAndTheFixedOneIsAmongThem() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicChooser::class.java)
        val picker = Robolectric.buildActivity(TopicChooser::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.topics)
        val proceed = picker.findViewById<Button>(R.id.continue_start)
        // A RecyclerView outside a sized window has no children until measured and laid out; this
        // large frame lays out all four rows so getChildAt can reach them.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertFalse(proceed.isEnabled)

        list.getChildAt(1).performClick()
        // Romance (fixed) plus fantasy make two of the three needed, so the label asks for one
        // more.
        assertEquals("SELECT 1 MORE TO CONTINUE", proceed.text.toString())
        list.getChildAt(0).performClick() // the fixed topic stays picked
        // Clicking the fixed row leaves the count at two, so the button stays disabled.
        assertFalse(proceed.isEnabled)
        list.getChildAt(2).performClick()
        // Thriller makes three picks, meeting min_checked_topics.
        assertTrue(proceed.isEnabled)
        proceed.performClick()

        val next = Screens.nextStarted(picker)
        assertEquals(ProfileEditActivity::class.java.name, next.component!!.className)
        // The stored selection is comma-joined; three parts means exactly the fixed topic and the
        // two clicked.
        assertEquals(3, CommonLib.getSelectedTopicsJoined().split(",").size)
        assertTrue(CommonLib.getSelectedTopicsJoined().contains("romance"))
    }

    @Test
    fun thePickerOpensWhileNoTopicsAreConfigured() {
        // An empty string is not a JSON list of topics; the picker must still come up, with an
        // empty adapter.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("onb_topics" to ""))
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicChooser::class.java)
        val picker = Robolectric.buildActivity(TopicChooser::class.java, intent).setup().get()

        assertEquals(0, picker.findViewById<RecyclerView>(R.id.topics).adapter!!.itemCount)
    }
}
