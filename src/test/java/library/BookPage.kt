/*
 * Shared helpers that the feed and library tests use to reach a book page and to tap by visible
 * text. openFromHome waits for the title on the home feed, taps it with tap, and returns once the
 * book page has bound its views. tap climbs the View tree to the nearest clickable ancestor.
 * tapCompose does the same over Compose semantics trees and invokes the OnClick action it finds.
 */
package library

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.mobile.ui.BookDetailFragment
import com.prinelix.novel.start.Screens
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens.views

/** The book page's tests' way in: the home feed's card of a book, and taps on what a screen shows. */
object BookPage {

    /** "The Tidewatch Ledger" (b_tidewatch) by Meera Iyer (u_author02): chapter 1 free, 2 and 3 locked. */
    const val TITLE = "The Tidewatch Ledger"

    /** Taps the home feed's card of [title] and waits for its book page. */
    fun openFromHome(feed: FeedActivity, title: String = TITLE): BookDetailFragment {
        // The time-out message lists the window's texts, so a failure shows what the home offered
        // instead.
        Screens.waitFor({ "; shown: " + texts(feed.window.decorView) }) { views(feed.window.decorView).any { it is TextView && it.text == title } }
        tap(feed.window.decorView, title)
        // The page counts as ready only once rewardUnlockView is set, so callers get a fragment
        // whose views are bound.
        Screens.waitFor({ "; top: " + top(feed) }) { (top(feed) as? BookDetailFragment)?.rewardUnlockView != null }
        return top(feed) as BookDetailFragment
    }

    /** Taps the view showing [text]: it, or the nearest view above it that takes taps. */
    fun tap(root: View, text: String) {
        // Matching is exact on the whole text, and first throws if nothing under root shows it.
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        // The loop climbs until a view has a click listener. If no view up to the root has one,
        // view becomes null and the !! fails.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Taps the Compose node under [root] showing [text] (or the nearest one above it that takes taps); false if none shows. */
    fun tapCompose(root: View, text: String): Boolean {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        for (owner in views(root).filterIsInstance<ViewRootForTest>()) {
            // Layout is forced so the semantics tree is current before it is searched.
            owner.measureAndLayoutForTest()
            // An owner with no matching node is skipped; only the first owner with a match is
            // used.
            var node = find(owner.semanticsOwner.unmergedRootSemanticsNode) ?: continue
            // The loop walks up to the nearest node with OnClick. Reaching the root without one
            // returns false, and no other owner is tried.
            while (SemanticsActions.OnClick !in node.config) node = node.parent ?: return false
            node.config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }
        return false
    }
}
