/*
 * Drives the onboarding activity through its details and show-selection steps, and checks what
 * each step refuses and where it leads. Each test builds OnBoardingStepsActivity with steps(),
 * finds the fragment shown in its steps container and acts on that fragment's binding. It then
 * reads the outcome from the latest toast, the next started activity and the session that
 * CommonLib keeps. loadServerConfig runs before every test and waits for the server's screen
 * settings. The search test instead posts search events on EventBus and follows the results
 * fragment through the back stack.
 */
package login

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.databinding.FillDetailsScreenBinding
import app.util.NetworkStatus
import app.databinding.NovelLikeScreenBinding
import app.databinding.OnBoardingStepsBinding
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.OnBoardingStepsActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.ui.ShowSelectionFragment
import com.prinelix.novel.app.mobile.ui.UserDetailsFragment
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.StandInServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.events.AutoSuggestSearchEvent
import app.login.SearchResultsFragment
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import com.prinelix.novel.start.Screens.waitFor

/**
 * The onboarding steps that the server asks for. The details step takes a name, a gender and
 * an age of at least 13; the show step takes at least three books; both end on the feed.
 */
@RunWith(AppTestRunner::class)
class OnboardingStepsTest {
    /**
     * Runs before each test, so every step starts with the server's screen settings already
     * loaded.
     */
    @Before
    fun loadServerConfig() {
        // the server's screen settings, as the start loads them (the splash checks the connection first)
        NetworkStatus.from(RadioLyApplication.getInstance()).refreshConnectivity()
        // The startup status fills the application's onboardingScreensModel asynchronously.
        RadioLyApplication.getInstance().genericUseCase.getStartupStatus()
        // waitFor blocks until the details screen is switched on, so no step is built before the
        // setting arrives.
        waitFor { RadioLyApplication.getInstance().onboardingScreensModel.fillDetailScreen == true }
    }

    private fun steps(vararg names: String): OnBoardingStepsActivity {
        // Each name becomes one State whose first argument is true and whose third is null, in the
        // order given. The model's other fields stay null, so the activity gets only the listed
        // steps.
        val states = OnboardingStatesModel(null, ArrayList(names.map { OnboardingStatesModel.State(true, it, null) }), null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), OnBoardingStepsActivity::class.java)
            .setAction("details").putExtra("onboarding_states_extra", states)
        // setup() takes the activity through create, start and resume, so the first step's
        // fragment is already attached when it is returned.
        return Robolectric.buildActivity(OnBoardingStepsActivity::class.java, intent).setup().get()
    }

    /**
     * The container id serves both to find the step fragment and, in the search test, to look up
     * whichever fragment has replaced it.
     */
    private fun container(steps: OnBoardingStepsActivity) = Screens.bindingOf<OnBoardingStepsBinding>(steps).stepsContainer.id

    @Test
    fun theDetailsNeedAnAgeOfThirteen() {
        // Registers a new account on the server and takes its uid from user_info, so the profile
        // update at the end goes to a real user.
        val signedUp = JSONObject(StandInServer.call("", "POST", "user_api/user.register", """{"email":"ravi.k@example.net","password":"tide-7"}"""))
        CommonLib.saveUserSession(UserModel().apply { uid = signedUp.getJSONObject("user_info").getString("uid"); type = "email"; email = "ravi.k@example.net" })
        val steps = steps("gender_pref", "user_age")
        val details = Screens.bindingOf<FillDetailsScreenBinding>(Screens.shown<UserDetailsFragment>(steps, container(steps)))
        // The later asserts show how the fields are used: emailInput holds the name, skipText
        // picks the gender that is stored as male, and firstNameInput holds the age.
        details.emailInput.setText("Ravi")
        details.skipText.performClick()
        details.firstNameInput.setText("10")
        // An age of 10 is below 13, so saving shows the refusal toast instead of moving on.
        details.saveButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You must be at least 13 years old to continue", ShadowToast.getTextOfLatestToast())

        // An age of 25 passes the check, and the same save then starts the next activity.
        details.firstNameInput.setText("25")
        details.saveButton.performClick()
        val next = Screens.nextStarted(steps)
        assertEquals(FeedActivity::class.java.name, next.component!!.className)
        assertEquals("male", CommonLib.getGender())
        assertEquals(25, CommonLib.getAge())
        // the profile update, saved as the session once the server takes it, keeps the e-mail that signed in
        waitFor { CommonLib.getFullName() == "Ravi" }
        assertEquals("ravi.k@example.net", CommonLib.getUserEmail())
    }

    @Test
    fun theShowStepNeedsThreeBooks() {
        // Only the show step is listed, so this activity opens straight on ShowSelectionFragment.
        val steps = steps("onb_shows")
        val shows = Screens.bindingOf<NovelLikeScreenBinding>(Screens.shown<ShowSelectionFragment>(steps, container(steps)))
        // Three picks need three rows, so the test waits for a visible list with at least three
        // items.
        waitFor { shows.likeList.visibility == View.VISIBLE && (shows.likeList.adapter?.itemCount ?: 0) >= 3 }
        // With nothing picked, this button refuses to continue and shows the toast.
        shows.retryButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please select at least 3 shows to continue", ShadowToast.getTextOfLatestToast())

        val list = shows.likeList
        // A RecyclerView creates no child views until it is measured and laid out. Without this
        // step, getChildAt(0..2) would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        for (i in 0 until 3) list.getChildAt(i).performClick()
        // After three picks the same button reads CONTINUE.
        assertEquals("CONTINUE", Screens.text(shows.retryButton))
        shows.retryButton.performClick()

        val next = Screens.nextStarted(steps)
        assertEquals(FeedActivity::class.java.name, next.component!!.className)
        // the first pick's first chapter is where the feed opens
        assertTrue(CommonLib.getAppFlyerReferringParams()!!.contains("entity_type\\u003dchapter"))
    }

    @Test
    fun aSearchGoneBackToListsItsBooksAgain() {
        val steps = steps("onb_shows")
        Screens.shown<ShowSelectionFragment>(steps, container(steps))
        // Returns null while the container holds any fragment other than search results.
        fun results() = steps.supportFragmentManager.findFragmentById(container(steps)) as? SearchResultsFragment
        for (query in listOf("monsoon", "lantern")) {
            // Each posted event replaces the container with a SearchResultsFragment whose
            // arguments carry the query. The test waits until that query's single result is listed
            // before posting the next one.
            EventBus.getDefault().post(AutoSuggestSearchEvent(QueryAutoSuggestSearchModel(query, 0.0), "s", "No", TopSourceModel(), "novels"))
            waitFor { results()?.arguments?.getString("query") == query && results()!!.binding.resultsList.adapter?.itemCount == 1 }
        }
        // Back, to the first search's results, with a view made again
        steps.onBackPressedDispatcher.onBackPressed()
        // Back must pop the second search and restore the first one's query, with a rebuilt list
        // that again holds one item.
        waitFor { results()?.arguments?.getString("query") == "monsoon" && results()!!.binding.resultsList.adapter?.itemCount == 1 }
    }
}
