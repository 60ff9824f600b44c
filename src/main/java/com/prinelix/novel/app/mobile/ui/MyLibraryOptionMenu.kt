/*
 * Shows a bottom sheet of options for one library book and routes each choice: open the book's
 * detail page, post an event to open the book, or remove it from the library. newInstance packs
 * the arguments, and onCreate unpacks them and fetches view models scoped to the activity. The
 * Compose callbacks rely on those fields, so onCreate must run before any option is used. Removing
 * a book chains a not-interested mark, a subscribe-action request whose LiveData result
 * republishes the book entity, and a library update.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.MarkNotInterestedModel
import novel.design.NovelsTheme
import app.events.OpenBookDetailFragmentEvent
import app.events.OpenBookEvent
import org.greenrobot.eventbus.EventBus
import app.ads3.NovelOptionsScreen
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserActionViewModel

class MyLibraryOptionMenu : BottomSheetDialogFragment() {

    private var storyModel: StoryModel? = null
    private var bookModel: BookModel? = null

    private lateinit var userViewModel: SearchViewModel
    private lateinit var exploreViewModel: UserActionViewModel
    private lateinit var postMusicViewModel: UserActionViewModel
    private lateinit var genericViewModel: LibraryViewModel

    private var screenName: String? = null
    private var tabName: String? = null
    private var feedActivity: FeedActivity? = null

    companion object {

        fun newInstance(
            model: StoryModel?,
            bookModel: BookModel?,
            screenName: String?,
            tabName: String?
        ): MyLibraryOptionMenu {
            // These keys must match the reads in onCreate. TAB_NAME is stored only when non-null,
            // so a missing tab comes back as null from getString.
            val args = Bundle().apply {
                putSerializable("model", model)
                putSerializable("book_model", bookModel)
                putString("screenName", screenName)
                tabName?.let { putString("TAB_NAME", it) }
            }

            return MyLibraryOptionMenu().apply {
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // feedActivity stays null when the host is any other activity.
        if(context is FeedActivity){
            feedActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storyModel = arguments?.getSerializable("model") as StoryModel?
        bookModel = arguments?.getSerializable("book_model") as BookModel?
        screenName = arguments?.getString("screenName")
        tabName = arguments?.getString("TAB_NAME")

        userViewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
        // ViewModelProvider returns one instance per owner and class, so exploreViewModel and
        // postMusicViewModel point to the same activity-scoped UserActionViewModel.
        exploreViewModel = ViewModelProvider(requireActivity())[UserActionViewModel::class.java]
        postMusicViewModel = ViewModelProvider(requireActivity())[UserActionViewModel::class.java]
        genericViewModel = ViewModelProvider(requireActivity())[LibraryViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The Material container is looked up only once the dialog is shown, when its layout
        // exists.
        dialog.setOnShowListener { setTransparentBackground(dialog, it) }
        return dialog
    }

    private fun setTransparentBackground(dialog: Dialog, di: DialogInterface) {
        val bottomSheet = dialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout
        // Clearing the container's background leaves the Compose content as the only thing drawn.
        bottomSheet.setBackgroundResource(android.R.color.transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply{
            setContent {
                renderContent()
            }
        }
    }

    private fun dismissSheet() = dismiss()

    @Composable
    private fun renderOptions() {
        // Each action is passed as a function reference, so the screen calls back into this
        // fragment's handlers and can close the sheet through dismissSheet.
        NovelOptionsScreen(
            model = bookModel,
            tabKey = tabName,
            removeNovel = ::removeNovel,
            onReadNowClick = ::onReadNowClick,
            onMoreInfoClick = ::onMoreInfoClick,
            dismiss = ::dismissSheet
        )
    }

    @Composable
    private fun renderContent() = NovelsTheme {
        renderOptions()
    }

    /**
     * Returns the id from commit() when a book is set, and null when no book is set.
     */
    private fun onMoreInfoClick(): Int? {
        bookModel?.let {
            val event = OpenBookDetailFragmentEvent(
                it.bookId,
                false,
                "my_library_option_menu"
            )
            // Swaps the activity's R.id.container for the detail fragment and adds the swap to the
            // back stack, so Back returns to the previous screen. The event object only carries
            // the field values passed to createFragment.
            return requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.animator.slide_fade_in_with_zoom,
                    R.animator.slide_fade_out_with_zoom,
                    R.animator.slide_fade_in_pop_with_zoom,
                    R.animator.slide_fade_out_pop_with_zoom
                )
                .replace(
                    R.id.container,
                    BookDetailFragment.createFragment(
                        event.bookId,
                        event.moduleName, event.moduleId, event.extraMessage, screenName, "",
                        event.algoName, null
                    )
                )
                .addToBackStack(null).commit()
        }

        return null
    }

    private fun onReadNowClick() {
        bookModel?.let {
            // When bookId is null, the inner let yields null, and null is what gets passed to
            // post.
            EventBus.getDefault().post(
                it.bookId?.let { id ->
                    OpenBookEvent(
                        id,
                        0,
                        null,
                        null,
                        null,
                        "library_cta",
                        "my_library_option_menu",
                        null,
                        null,
                        this.screenName
                    )
                }
            )
        }

    }

    private fun removeNovel() {
        // The refresh flag is set before the null check, so it is set even when there is no book
        // to remove.
        RadioLyApplication.getInstance().isRefreshingLibraryData = true
        bookModel?.let { book ->
            userViewModel.markNotInterested(
                MarkNotInterestedModel(bookModel?.bookId, "book", "", bookModel?.createdBy, true)
            )
            exploreViewModel.postShowSubscribeUnSubscribeAction(
                bookModel,
                7,
                "novel_screen", "", "", "", tabName
            )
                .observe(viewLifecycleOwner) {
                    var success = it as Boolean
                    publishBookEntity(success)
                }

            // Runs right after the request is started, without waiting for its LiveData result.
            genericViewModel.updateLibraryBook(book)
        }

    }

    private fun publishBookEntity(success: Boolean) {
        // setValue is LiveData's main-thread setter; the observer callback that calls this runs on
        // the main thread.
        postMusicViewModel.getBookEntityData().setValue(BaseEntity("book", bookModel, ""))
    }
}
