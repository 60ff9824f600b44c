/*
 * Shows a bottom sheet with a book's title, author and cover, and offers three actions: close,
 * more info, and add to library. `onCreate` injects the factory, rebuilds `Args` from the fragment
 * arguments and obtains two view models. `onViewCreated` then fills the views, wires the clicks
 * and starts observing the user's books to keep `isInLibrary` current. The add action reads that
 * flag, posts the action, hands the outcome to the host activity as a fragment result and
 * dismisses. `Args.toFragment` writes the same bundle keys that `buildArgs` reads back.
 */
package app.di.injectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.databinding.ImplicitPlaylistBottomSheetBinding
import app.novel.home.OpenBookDetails
import app.share.ImageLoader
import app.viewmodel.ExploreViewModel
import app.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class BookDetailsSheet : BottomSheetDialogFragment() {

    /**
     * Filled in `onCreate`; every binder and click handler reads it, so touching it before
     * `onCreate` throws.
     */
    private lateinit var args: Args

    /**
     * Set in `onCreateView`; `getBinding` forces it non-null, so calling that earlier throws.
     */
    private var _binding: ImplicitPlaylistBottomSheetBinding? = null

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    private lateinit var exploreViewModel: ExploreViewModel
    private lateinit var viewModel: TopFeedViewModel

    /**
     * Stays false until the first emission from `observeRelatedBooks`, so a tap before then goes
     * on to post the add action.
     */
    private var isInLibrary: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = RadioLyApplication

        app.getInstance().getAppComponent().inject(this)
        args = buildArgs(arguments)
        exploreViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(app.getInstance())
            .create(ExploreViewModel::class.java)
        // Scoped to the activity, so this instance is shared with anything else in the same
        // activity that asks for `TopFeedViewModel`.
        viewModel = ViewModelProvider(requireActivity(), appViewModelFactory)[TopFeedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ImplicitPlaylistBottomSheetBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every global layout pass and makes the dialog's bottom-sheet container
        // transparent each time.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout)
                ?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        }
        bindBookInfo()
        bindClickListeners()
        observeRelatedBooks()
    }

    private fun observeRelatedBooks() {
        // True only when the list is non-empty and its first item's `entityId` equals `bookId`:
        // first id "42" with bookId "42" gives true, while an empty or null list gives false. If
        // `getUserBooks` returns null, nothing is observed and the flag stays false.
        viewModel.getUserBooks(args.bookId, 3)?.observe(viewLifecycleOwner) { books ->
            isInLibrary = !books.isNullOrEmpty() && books.first().entityId == args.bookId
        }
    }

    private fun bindBookInfo(): ImplicitPlaylistBottomSheetBinding {
        val binding = getBinding()
        val name = args.novelName
        // The novel name may carry the author after an "Author -" marker
        val (bookName, authorNP) = if (name?.contains("Author -") == true) {
            name.split("Author -").firstOrNull()?.trim().orEmpty() to
                    name.split("Author -").getOrNull(1)?.trim().orEmpty()

        } else if (name?.contains("author -") == true) {
            name.split("author -").firstOrNull()?.trim().orEmpty() to
                    name.split("author -").getOrNull(1)?.trim().orEmpty()

        } else {
            name.orEmpty() to ""
        }
        binding.chapterTitle.text = bookName
        // A passed author name wins; the parsed one is used only when it is null.
        binding.chapterAuthor.text = args.authorName ?: authorNP
        ImageLoader.loadSized(binding.root.context, binding.episodeImage, args.novelImage, 0, 0)
        return binding
    }

    private fun bindClickListeners() {
        with(getBinding()) {
            closeIcon.setOnClickListener { dismiss() }
            listContainer.setOnClickListener {
                viewModel.trackEventStart("clicked_more_info")
                // The sheet closes first and the event is posted afterwards.
                dismiss()
                postMoreInfoEvent()
            }

            headerContainer.setOnClickListener {
                viewModel.trackEventStart("clicked_add_to_library")
                if (isInLibrary) {
                    Toast.makeText(root.context, "Already Added", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                // Each emission of the returned data vibrates, publishes a result and dismisses.
                exploreViewModel.postBookIdAction(
                    args.authorUid, args.bookId,
                    3, "show_screen", "", "", ""
                ).observe(viewLifecycleOwner) { res ->

                    CommonLib.vibrate(activity)

                    // Listeners registered on the activity's fragment manager for key "500"
                    // receive `res` and the book id.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "500",
                        bundleOf(
                            "SUBSCRIBED" to res,
                            "BOOK_ID" to args.bookId
                        )
                    )
                    dismiss()
                }
            }
        }
    }

    private fun postMoreInfoEvent() {
        EventBus.getDefault().post(
            OpenBookDetails(
                bookId = args.bookId,
                readBook = false
            )
        )
    }

    fun getBinding(): ImplicitPlaylistBottomSheetBinding {
        return _binding!!
    }

    companion object {

        /**
         * A null bundle or a missing key leaves the matching field null.
         */
        private fun buildArgs(bundle: Bundle?): Args {
            return Args(
                bundle?.getString("BOOK_ID"),
                bundle?.getString("NOVEL_IMAGE"),
                bundle?.getString("NOVEL_NAME"),
                bundle?.getString("AUTHOR_NAME"),
                bundle?.getString("AUTHOR_UID")
            )
        }

        data class Args(
            val bookId: String?,
            val novelImage: String?,
            val novelName: String?,
            val authorName: String?,
            val authorUid: String?
        ) {
            fun toFragment(): BookDetailsSheet {
                return BookDetailsSheet().apply {
                    // These keys must match the ones `buildArgs` reads, or the sheet will open
                    // with null fields.
                    arguments = bundleOf(
                        "BOOK_ID" to bookId,
                        "NOVEL_NAME" to novelName,
                        "NOVEL_IMAGE" to novelImage,
                        "AUTHOR_NAME" to authorName,
                        "AUTHOR_UID" to authorUid
                    )
                }
            }
        }
    }

}
