package login

import app.databinding.ActivityExploreBinding
import app.language.ui.ExploreAdapter
import com.google.gson.Gson
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.R
import com.prinelix.novel.app.onboarding.explore.ActivityExplore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.StandInServer
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import com.prinelix.novel.start.Screens.waitFor

/** Onboarding explore lists the server's explore books, the first one selected, and saves it to the signed-in user's library. */
@RunWith(AppTestRunner::class)
class OnboardingExploreTest {
    /** Opens onboarding explore, once it shows the first explore book. */
    private fun openExplore(): Pair<ActivityExplore, RecyclerView> {
        val explore = Robolectric.buildActivity(ActivityExplore::class.java).setup().get()
        val list = Screens.bindingOf<ActivityExploreBinding>(explore).exploreList
        waitFor { texts(list).any { it.startsWith("When the lighthouse") } }
        return explore to list
    }

    @Test
    fun theFirstExploreBookCanBeSavedToTheLibrary() {
        Screens.signIn("asha@example.com", "reading-is-fun")
        val explore = Robolectric.buildActivity(ActivityExplore::class.java).setup().get()
        val binding = Screens.bindingOf<ActivityExploreBinding>(explore)
        waitFor { (binding.exploreList.adapter?.itemCount ?: 0) > 0 }
        waitFor { binding.addFab.tag != null }

        // the book is saved to the library, or taken out when another test had saved it
        val before = binding.addFab.tag
        binding.addFab.performClick()
        if (before == "Subscribe") assertEquals(explore.getString(R.string.saved_library), ShadowToast.getTextOfLatestToast())
        waitFor { binding.addFab.tag != before }
    }

    @Test
    fun aFirstChapterThatComesAfterTheNextOnesIsShownAlone() {
        Screens.signIn("asha@example.com", "reading-is-fun")
        // the first explore book, with its third chapter unlocked (the first two are free)
        StandInServer.call("u_reader01", "POST", "content_api/show.deduct", """{"book_id":"b_lantern","count_of_episodes_to_unlock":1}""")
        val list = openExplore().second
        // below the book, its first chapter (a scroll with no fling, which asks for no more)
        waitFor { list.scrollBy(0, 1000); "The Dark Night" in texts(list) }
        // each fling to the end brings the next chapter below, up to the third, which ends in the load-next button
        for (rows in 4..5) {
            list.smoothScrollBy(0, 100_000)
            waitFor { list.adapter!!.itemCount == rows && list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        }
        list.smoothScrollBy(0, 100_000)
        waitFor { "Load Next Chapter" in texts(list) }
        // a book's first chapter that comes after the scrolls' ones (its request was slower) replaces them
        (list.adapter as ExploreAdapter).setDescription(Pair("The Dark Night", "Gull Point went dark."))
        waitFor { !list.isLayoutRequested }
        assertTrue(texts(list).toString(), "Gull Point went dark." in texts(list))
    }

    @Test
    fun aBookDescriptionOfShortLinesIsCutWithReadMore() {
        Screens.signIn("asha@example.com", "reading-is-fun")
        val list = openExplore().second
        // books whose description opens with three short lines, as the server sends them
        val poems = Gson().fromJson("""{"book_id":"b_poems","book_title":"Tide Poems","description":"Salt.\nFog.\nGulls.\nThe lamp burns on."}""", BookModel::class.java)
        (list.adapter as ExploreAdapter).setBooks(arrayListOf(poems))
        waitFor { texts(list).any { it.endsWith("Read More") } }
    }

    @Test
    fun theDescriptionTappedIsTheShownBooks() {
        Screens.signIn("asha@example.com", "reading-is-fun")
        val (explore, list) = openExplore()
        // the next book turned to in the carousel, its description shown
        val header = list.findViewHolderForAdapterPosition(0) as ExploreAdapter.HeaderHolder
        header.booksRecycler.smoothScrollToPosition(1)
        waitFor { header.booksRecycler.scrollState == RecyclerView.SCROLL_STATE_IDLE && !header.descriptionView.text.startsWith("When the lighthouse") }
        val shown = header.descriptionView.text.take(20).toString()
        header.descriptionView.performClick()
        waitFor { explore.supportFragmentManager.findFragmentByTag("description")?.view != null }
        val sheet = texts(explore.supportFragmentManager.findFragmentByTag("description")!!.view)
        assertTrue("$shown… shown, $sheet in the sheet", sheet.any { it.startsWith(shown) })
    }
}
