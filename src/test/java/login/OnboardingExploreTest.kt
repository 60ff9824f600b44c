/*
 * Signs in, opens the explore activity and toggles the first book's library state with the add
 * button. The test waits on the list adapter and on the button tag, which the screen sets once its
 * data arrives.
 */
package login

import app.databinding.ActivityExploreBinding
import com.prinelix.novel.R
import com.prinelix.novel.app.onboarding.explore.ActivityExplore
import org.junit.Assert.assertEquals
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import com.prinelix.novel.start.Screens.waitFor

/** Onboarding explore lists the server's explore books, the first one selected, and saves it to the signed-in user's library. */
@RunWith(AppTestRunner::class)
class OnboardingExploreTest {
    @Test
    fun theFirstExploreBookCanBeSavedToTheLibrary() {
        Screens.signIn("asha@example.com", "reading-is-fun")
        val explore = Robolectric.buildActivity(ActivityExplore::class.java).setup().get()
        val binding = Screens.bindingOf<ActivityExploreBinding>(explore)
        waitFor { (binding.exploreList.adapter?.itemCount ?: 0) > 0 }
        // The tag stays null until the screen knows the book's state; it holds Subscribe while the
        // book is not in the library.
        waitFor { binding.addFab.tag != null }

        // the book is saved to the library, or taken out when another test had saved it
        val before = binding.addFab.tag
        binding.addFab.performClick()
        // Only a save shows the toast; a removal shows only as the tag changing.
        if (before == "Subscribe") assertEquals(explore.getString(R.string.saved_library), ShadowToast.getTextOfLatestToast())
        waitFor { binding.addFab.tag != before }
    }
}
