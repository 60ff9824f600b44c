/*
 * Shows the up-next chapter list for one book, whose id arrives in the fragment arguments. On view
 * creation it reads that id and asks the activity-scoped TopFeedViewModel to load the matching
 * playlist. It then fills the RecyclerView from whatever the playlist LiveData emits. Row taps
 * post an event on the default EventBus and record analytics, and detail taps open a book details
 * sheet. A drag that starts at the list's end after a downward scroll asks the view model to start
 * playback.
 */
package app.di.injectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentUpNextBinding
import app.novel.home.OpenBookDetails
import app.novel.home.UpNextChapter
import app.viewmodel.ViewModelFactory
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.implicitplaylist.adapter.UpNextAdapter
import org.greenrobot.eventbus.EventBus

class ImplicitPlaylistFragment : Fragment() {

    private var binding: FragmentUpNextBinding? = null

    lateinit var appViewModelFactory: ViewModelFactory
    private lateinit var viewModel: TopFeedViewModel
    private lateinit var adapter: UpNextAdapter

    private lateinit var args: Args
    var isScrollingDown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // appViewModelFactory is lateinit and is read on the next line, so this injection call has
        // to assign it first; otherwise the read throws UninitializedPropertyAccessException.
        RadioLyApplication.getInstance().sharedDiComponent.inject(this)

        // Scoping to requireActivity() gives every fragment in the same activity that asks this
        // way the same TopFeedViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), appViewModelFactory).get(TopFeedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUpNextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or a missing key gives a null bookId, which is passed to
        // selectBook unchanged.
        args = fromBundle(arguments)

        viewModel.selectBook(args.bookId)

        setupRecycler()
        observeViewModel()
    }

    private fun setupRecycler() {
        adapter = UpNextAdapter(
            itemClick = ::onItemClick,
            detailsClick = ::showImplicitPlaylistDialog
        )

        binding!!.upNextList.apply {
            adapter = this@ImplicitPlaylistFragment.adapter
            // scrollListener is a property initialised during construction, so it already exists
            // here even though it is declared further down.
            addOnScrollListener(scrollListener)
        }
    }

    private fun observeViewModel() {
        viewModel.playlist.observe(viewLifecycleOwner, ::onPlaylistLoaded)
    }

    private fun onItemClick(novelChapter: UpNextChapter, position: Int) = playBook(
        bookId = novelChapter.bookId,
        index = position
    )

    private fun showImplicitPlaylistDialog(novelChapter: UpNextChapter) {
        BookDetailsSheet.Companion.Args(
            bookId = novelChapter.bookId,
            authorUid = novelChapter.authorUid,
            novelImage = novelChapter.novelImage,
            novelName = novelChapter.novelName,
            authorName = novelChapter.authorName
        ).toFragment().show(childFragmentManager, "IMPLICIT_PLAYLIST_TAG")
    }

    private fun onPlaylistLoaded(response: List<UpNextChapter>?) {
        // The progress bar is hidden on every emission. A null or empty list leaves the adapter
        // untouched and shows the error toast instead.
        binding!!.genericMainProgressbar.visibility = View.GONE

        response?.takeIf(List<*>::isNotEmpty)?.let {
            adapter.updateItems(it)
        } ?: Toast.makeText(binding!!.root.context, "Something went wrong!! Please try again", Toast.LENGTH_LONG).show()
    }

    private fun playBook(bookId: String?, index: Int) {
        EventBus.getDefault().post(OpenBookDetails(bookId, true))
        // trackBookSelected records index plus one, so a tap on the row at position 0 is reported
        // as 1.
        viewModel.trackBookSelected(bookId, index)
    }

    // Requests playback when the user starts dragging at the end of the list after scrolling down.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // The check runs only as a new drag begins. If the previous scroll moved down and the last
        // fully visible row is the final item, for example position 9 in a 10-item list, the flag
        // is cleared and playback is requested. Because the flag is cleared, another downward
        // scroll is needed before playback can be requested again.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = binding!!.upNextList.layoutManager as? LinearLayoutManager
            if (isScrollingDown && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (layoutManager?.findLastCompletelyVisibleItemPosition() == layoutManager?.itemCount?.minus(1)) {
                    isScrollingDown = false
                    viewModel.requestPlay()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Upward scrolls and zero-distance callbacks both clear the flag, so only a downward
            // movement arms the end-of-list check.
            if (dy > 0) isScrollingDown = true
            else if (dy < 0) isScrollingDown = false
            else isScrollingDown = false
        }
    }

    companion object {
        private const val BUNDLE_BOOK_KEY = "com.gallelio.extra.BOOK_ID"
        private fun fromBundle(bundle: Bundle?) = Args(
            bundle?.getString(BUNDLE_BOOK_KEY)
        )

        data class Args(val bookId: String?) {
            fun newInstance() = ImplicitPlaylistFragment().apply {
                // Stores bookId under BUNDLE_BOOK_KEY, the key fromBundle reads, so the two must
                // stay in step.
                arguments = bundleOf(BUNDLE_BOOK_KEY to bookId)
            }
        }
    }

}
