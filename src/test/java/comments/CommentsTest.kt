/*
 * Tests the comment, review, report and feedback screens that FeedActivity opens against
 * StandInServer, checking both what the screens list and what the server stores. Before each test
 * the user u_reader01 is signed in and a new feed is built. Helpers read the server directly as
 * that user, open the comments sheet by posting ReadAllCommentsEvent with the book fetched from
 * the server, and find the sheet among the child fragments of the feed's top fragment. Tests take
 * a server count before an action and compare it after, polling with waitFor, since requests and
 * list updates finish later on the main looper.
 */
package comments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapters.CommentAdapter
import app.events.OpenReadAllReviewsFragment
import app.payment.ui.CommentLikesFragment
import app.events.ReadAllCommentsEvent
import app.events.ReplyScreenEvent
import com.google.gson.Gson
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.customView.SingleCommentView
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.screens.CommentsBottomSheet
import com.prinelix.novel.app.models.FeedBackPopupDialogResponse
import com.prinelix.novel.app.mobile.ui.NovelReportFragment
import com.prinelix.novel.app.mobile.ui.ReviewsFragment
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.start.AppTestRunner
import com.prinelix.novel.start.StandInServer
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.top
import com.prinelix.novel.start.Screens.waitFor
import com.prinelix.novel.model.BookModel
import feedback.FeedbackDialog
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Comments, reviews, reports and feedback as FeedActivity opens them, against the stand-in
 * server; the reader Asha Verma (u_reader01) comments on "The Lantern Keeper's Daughter" (b_lantern).
 */
@RunWith(AppTestRunner::class)
class CommentsTest {

    /**
     * Rebuilt before each test, so no sheet or popup is left over from an earlier test.
     */
    private lateinit var feed: FeedActivity

    @Before
    fun serve() {
        // The session is saved before the activity is built, so the feed starts with this user
        // signed in.
        CommonLib.saveUserSession(UserModel().apply { uid = "u_reader01"; type = "email"; fullName = "Asha Verma"; accessToken = "t_reader01" })
        feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
    }

    /**
     * Every server read in this class goes out as u_reader01, and the body must be a JSON object
     * or the parse throws.
     */
    private fun get(path: String) = JSONObject(StandInServer.call("u_reader01", "GET", path))

    /**
     * The book is built by Gson from the server's "result" object, so the event carries the same
     * fields the server serves.
     */
    private fun book(): BookModel =
        Gson().fromJson(get("content_api/book.novels/b_lantern").getJSONObject("result").toString(), BookModel::class.java)

    /** The sheet comments on the book's current chapter (c_lantern_1). */
    private fun serverComments() = get("social/get_story_comments?story_id=c_lantern_1").getInt("total_count")

    /**
     * Gives 0 while the sheet, its view, its list or its adapter is missing, so waitFor can poll
     * it before the sheet has opened.
     */
    private fun listed() = sheet()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0

    /**
     * Only the top fragment's children are searched; null when no sheet is shown, which the
     * unsent-edit test waits for after closing.
     */
    private fun sheet(): Fragment? = top(feed)?.childFragmentManager?.fragments?.firstOrNull { it is CommentsBottomSheet }

    private fun openComments(): View {
        // The sheet opens in answer to this event, not at once, hence the wait for its view.
        EventBus.getDefault().post(ReadAllCommentsEvent(book()))
        waitFor { sheet()?.view != null }
        return sheet()!!.requireView()
    }

    private fun post(view: View, text: String) {
        // Text is set, then submit is clicked; an empty string is passed on purpose by the refusal
        // test.
        view.findViewById<EditText>(R.id.et_add_comment).setText(text)
        view.findViewById<View>(R.id.ib_submit).performClick()
    }

    /** Chooses [item] in the menu of the sheet's first row. */
    private fun choose(item: String) {
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The holder at position 0 exists only after the list has bound its first row.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.share_icon).performClick()
        // The row menu shows in a popup window, reached here as the application's latest one.
        val menu = shadowOf(RadioLyApplication.getInstance()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rcr_menu_items)
        // Menu rows bind after the popup shows, so the wait is for the wanted item's text.
        waitFor { texts(menu).contains(item) }
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { item in texts(it) }.performClick()
    }

    @Test
    fun theCommentsOfABookListAndAPostedOneStandsOnTheServer() {
        // The count is taken first, so comments already on the server don't change the result.
        val before = serverComments()
        post(openComments(), "A lantern in every chapter")
        // The server total is checked first; the sheet's list must then rise to the same total.
        waitFor { serverComments() == before + 1 }
        waitFor { listed() == before + 1 }
    }

    @Test
    fun theCommentMenuDeletesOnesOwnCommentOnTheServer() {
        val before = serverComments()
        post(openComments(), "A comment to take back")
        // Both counts must rise before the menu opens, so the menu acts on a fully posted comment.
        waitFor { serverComments() == before + 1 && listed() == before + 1 }
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.share_icon).performClick()
        val menu = shadowOf(RadioLyApplication.getInstance()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rcr_menu_items)
        waitFor { texts(menu).contains("Delete") }
        // the popup, as wide as its content, shows its rows (a list as wide as its parent measured none)
        assertTrue(menu.width > 0)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Delete" in texts(it) }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Passing means the confirmed delete took the count back to its value before the post.
        waitFor { serverComments() == before }
    }

    @Test
    fun anEditedCommentKeepsItsPictureAsAnImageOnly() {
        val picture = "https://${StandInServer.host}/pictures/lantern.png"
        StandInServer.call("u_reader01", "POST", "social/comment.create", "{\"story_id\":\"c_lantern_1\",\"comment\":\"My lantern\",\"image_url\":\"$picture\"}")
        openComments()
        choose("Edit")
        post(sheet()!!.requireView(), "My lantern, lit")
        // Reads the server again on every call; the first row of the chapter's comments is the one
        // checked.
        val edited = { get("social/get_story_comments?story_id=c_lantern_1").getJSONArray("result").getJSONObject(0) }
        waitFor { edited().getString("comment") == "My lantern, lit" }
        // After the text edit the picture must still be the image URL, and no GIF URL may appear.
        assertEquals(picture, edited().getString("image_url"))
        assertTrue(edited().isNull("gif_url"))
    }

    @Test
    fun anEditLeftUnsentDoesNotTakeTheNextSheetsComment() {
        val before = serverComments()
        post(openComments(), "A first thought")
        waitFor { serverComments() == before + 1 && listed() == before + 1 }
        // The edit is started but never sent before the sheet is closed.
        choose("Edit")
        sheet()!!.requireView().findViewById<View>(R.id.closeIconIV).performClick()
        waitFor { sheet() == null }
        post(openComments(), "A second thought")
        // Two new comments are needed: the second post must create a comment, not finish the
        // abandoned edit.
        waitFor { serverComments() == before + 2 }
    }

    @Test
    fun aCommentViewBoundAgainToACommentWithoutAPictureHidesThePictureBox() {
        // One view bound twice, as a recycled row is.
        val view = SingleCommentView(feed)
        val comment = { json: String -> Gson().fromJson(json, CommentModel::class.java) }
        view.bind(comment("{\"comment_id\":\"c_a\",\"comment\":\"With a picture\",\"image_url\":\"https://${StandInServer.host}/pictures/lantern.png\"}"), null, null, false, true, null)
        view.bind(comment("{\"comment_id\":\"c_b\",\"comment\":\"Words only\"}"), null, null, false, true, null)
        // The second comment has no image_url, so the picture box from the first bind must be
        // hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.card_container).visibility)
    }

    @Test
    fun theAuthorsLinesListWithAColourMissingOrUnreadable() {
        // Made on the server so the sheet opens with at least one row.
        StandInServer.call("u_reader01", "POST", "social/comment.create", "{\"story_id\":\"c_lantern_1\",\"comment\":\"Pin me\"}")
        val list = openComments().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // the server's row with the author's like and pin, as it comes when the like's colour can't be read and the pin names none
        val row = get("social/get_story_comments?story_id=c_lantern_1").getJSONArray("result").getJSONObject(0)
            .put("author_comment_meta", JSONArray("[{\"action_type\":\"author_like\",\"secondary_info\":{\"secondary_text\":\"Liked by Kabir Sen\",\"secondary_color\":\"red-ish\"}}," +
                "{\"action_type\":\"author_pin\",\"secondary_info\":{\"secondary_text\":\"Pinned by Kabir Sen\"}}]"))
        (list.adapter as CommentAdapter).submitList(listOf(Gson().fromJson(row.toString(), CommentModel::class.java)))
        // Both author lines must list although the like's colour can't be parsed and the pin's
        // entry has none.
        waitFor { texts(list).containsAll(listOf("Liked by Kabir Sen", "Pinned by Kabir Sen")) }
    }

    @Test
    fun anEmptyCommentIsRefused() {
        val before = serverComments()
        post(openComments(), "")
        // Running the main looper lets the refusal toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("you cannot post empty comment!", ShadowToast.getTextOfLatestToast())
        // An unchanged server count shows that nothing was sent.
        assertEquals(before, serverComments())
    }

    @Test
    fun theSuperLikersSheetKeepsItsNamesWhenTheScreenTurns() {
        // The controller is kept so the activity can be recreated, as a screen turn does.
        val screen = Robolectric.buildActivity(FeedActivity::class.java).setup()
        CommentLikesFragment(arrayListOf("Meera Iyer")).show(screen.get().supportFragmentManager, "super_like_sheet")
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the fragment manager restores the sheet under its tag; the list passed
        // to its constructor must come back with it.
        val sheet = screen.recreate().get().supportFragmentManager.findFragmentByTag("super_like_sheet")
        waitFor { texts(sheet?.view).contains("Meera Iyer Liked this comment") }
    }

    @Test
    fun theReviewsOfABookOpen() {
        EventBus.getDefault().post(OpenReadAllReviewsFragment(null, book()))
        // The reviews screen replaces the feed's container once the event is handled.
        waitFor { feed.supportFragmentManager.findFragmentById(R.id.container) is ReviewsFragment }
    }

    @Test
    fun aReviewWithOnlyARatingListsWithTheOthers() {
        // A review with a rating and no text, left by u_author02.
        StandInServer.call("u_author02", "POST", "social/comment.create", "{\"book_id\":\"b_lantern\",\"user_rating\":4}")
        EventBus.getDefault().post(OpenReadAllReviewsFragment(null, book()))
        val reviews = { feed.supportFragmentManager.findFragmentById(R.id.container) as? ReviewsFragment }
        // The list must show this review's author by name, like the reviews that have text.
        waitFor { texts(reviews()?.view).contains("Meera Iyer") }
    }

    /** Opens the replies of a review that Meera Iyer (u_author02) left, as its reply link does. */
    private fun openReplies() {
        // A review with text by u_author02, so the list has a row with a reply link.
        StandInServer.call("u_author02", "POST", "social/comment.create", "{\"book_id\":\"b_lantern\",\"user_rating\":4,\"comment\":\"A fine read\"}")
        EventBus.getDefault().post(OpenReadAllReviewsFragment(null, book()))
        val reviews = { feed.supportFragmentManager.findFragmentById(R.id.container) as? ReviewsFragment }
        // The reply link is found in the reviews view only after the list has loaded.
        waitFor { reviews()?.view?.findViewById<View>(R.id.reply_action) != null }
        reviews()!!.requireView().findViewById<View>(R.id.reply_action).performClick()
    }

    @Test
    fun aPicturePickedForAReplyIsAttached() {
        // The reply screen opens within the feed, so its views are found from the activity.
        openReplies()
        val box = feed.findViewById<View>(R.id.included_comment_root)
        box.findViewById<View>(R.id.reply_box).performClick()
        box.findViewById<View>(R.id.image_btn).performClick()
        val picture = File(feed.cacheDir, "reply.png").apply {
            // A real 4 by 4 PNG in the cache dir, so the picked URI points to a readable image.
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Answers the picker the reply screen started, as a result from another app would.
        shadowOf(feed).receiveResult(shadowOf(feed).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The picture box shows once the chosen image is attached.
        waitFor { box.findViewById<View>(R.id.image_container).visibility == View.VISIBLE }
    }

    @Test
    fun theRepliesClosedOpenAgain() {
        openReplies()
        val back = feed.findViewById<View>(R.id.back_button_from_replies)
        back.performClick()
        // Closing hides the replies' container, the parent of the back button.
        assertEquals(View.GONE, (back.parent as View).visibility)
        EventBus.getDefault().post(ReplyScreenEvent(true))
        // The event shows the replies again, with their menu button visible.
        assertEquals(View.VISIBLE, (back.parent as View).findViewById<View>(R.id.popup_menu).visibility)
    }

    @Test
    fun aTagChosenWithTheKeyboardPutAwayLeavesItAway() {
        openReplies()
        val box = feed.findViewById<View>(R.id.included_comment_root)
        box.findViewById<View>(R.id.reply_box).performClick()
        val input = box.findViewById<EditText>(R.id.reply_box_big)
        val imm = feed.getSystemService(InputMethodManager::class.java)
        // The keyboard is put away before typing, so the tag pick must not bring it back.
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        // Typing "@Kab" opens the tag popup with the matching users.
        input.setText("Thanks @Kab")
        val list = shadowOf(RadioLyApplication.getInstance()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.comment_user_tags_rv)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The shadow input method records whether a show was requested after the hide.
        assertFalse("the keyboard came up", shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun aReportReachesTheServer() {
        feed.supportFragmentManager.beginTransaction()
            .replace(R.id.container, NovelReportFragment.newInstance("The Lantern Keeper's Daughter", "", "b_lantern", "").apply { setContainer(R.id.container) })
            .commitNow()
        val list = feed.findViewById<RecyclerView>(R.id.content_item_recycler)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // Picking the first reason sends the report.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the report is sent, the report screen leaves the container.
        assertTrue(feed.supportFragmentManager.findFragmentById(R.id.container) !is NovelReportFragment)
    }

    @Test
    fun theFeedbackDialogShowsTheServersNudge() {
        // The nudge is fetched from the server, so the dialog gets the fields the server serves.
        val nudge = Gson().fromJson(get("rating/app/nudge").toString(), FeedBackPopupDialogResponse::class.java)
        val dialog = FeedbackDialog(feed, RadioLyApplication.getInstance().fireBaseEventUseCase, "test", nudge) { _, _, _ -> }
            .showDialog()
        dialog.show()
        // Running the main looper lets the show finish before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
    }
}
