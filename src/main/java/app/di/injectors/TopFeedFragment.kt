/*
 * Shows a scrolling feed of book carousels from a TopFeedViewModel that is shared at activity
 * scope. onCreate injects the factory and gets the view model, onCreateView inflates the binding,
 * and onViewCreated requests the playlist, then wires the adapter and observers. Carousels
 * arriving on nextUp are appended to the adapter, and widget results fill one carousel at its
 * position. Item taps post EventBus events to open a book or a popular feed. Dragging again at the
 * top after an upward scroll reloads the playlist.
 */
package app.di.injectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentExploreBinding
import app.events.OpenPopularFeedFragment
import app.novel.home.BookItem
import app.novel.home.OpenBookDetails
import app.viewmodel.ViewModelFactory
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.utils.EndlessScrollListener
import com.prinelix.novel.model.PopularFeedTypeModel
import app.explore.FeedAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class TopFeedFragment : Fragment() {

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    private var _binding: FragmentExploreBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    val binding: FragmentExploreBinding
        get() = _binding!!

    private lateinit var viewModel: TopFeedViewModel
    private lateinit var parentAdapter: FeedAdapter

    /**
     * Written by onScrollChanged and read by onScrollStateChanged, so it carries the direction of
     * the last scroll delta into the next state change.
     */
    var loadMoreEnabled: Boolean = false

    private val scrollListener = object : EndlessScrollListener() {

        override fun onLoadMore(position: Int, count: Int) {

        }

        override fun onScrollChanged(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // For example, dy = -12 (content moving toward the top) sets the flag, while dy = 5 or
            // 0 clears it.
            when {
                dy > 0 -> {
                    //bottom
                    loadMoreEnabled = false
                }
                dy < 0 -> {
                    //top
                    loadMoreEnabled = true
                }
                else -> {
                    loadMoreEnabled = false
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            super.onScrollStateChanged(recyclerView, newState)

            // Only a LinearLayoutManager can trigger a reload; with any other layout manager this
            // does nothing.
            when (val layoutManager = binding.recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    // A reload needs all three conditions: the last delta was upward, a new drag
                    // is starting, and item 0 is fully visible. The flag is cleared first, so a
                    // second drag does not reload again until another upward scroll sets it.
                    if (loadMoreEnabled && RecyclerView.SCROLL_STATE_DRAGGING == newState && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        loadMoreEnabled = false
                        viewModel.loadPlaylist()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = TopFeedFragment()
    }

    private fun observeViewModel() {
        viewModel.nextUp.observe(viewLifecycleOwner, Observer {
            // Null or empty lists are ignored, so the progress bar stays visible until the first
            // non-empty list arrives.
            if (!it.isNullOrEmpty()) {
                binding.genericMainProgressbar.visibility = View.GONE
                parentAdapter.appendCarousels(it)
            }
        })

        viewModel.widget.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                parentAdapter.addBooksToCarousel(it.books, it.position)
            }
        })
    }

    private fun openBook(bookId: String?, position: Int) {
        // The selection is recorded before the navigation event is posted.
        viewModel.trackBookSelected(bookId, position)
        EventBus.getDefault().post(OpenBookDetails(bookId, true))
    }

    private fun openTopFeed(pocketTop50: BookItem.PocketTop50) {
        EventBus.getDefault().post(OpenPopularFeedFragment(arrayListOf(
            PopularFeedTypeModel(
                pocketTop50.topicId,
                pocketTop50.tabText,
                pocketTop50.requestEntityType,
                "topic"
            )
        ), "", "", null, "", pocketTop50.leaderBoardImage, pocketTop50.topSourceModel))
    }

    private fun setupRecyclerView() {
        // A null moduleId becomes an empty string before it reaches loadWidget, and item types
        // other than Book and PocketTop50 are ignored on tap.
        parentAdapter = FeedAdapter(
            onLoadMore = { position, page, moduleId -> viewModel.loadWidget(position, page, moduleId.orEmpty()) },
            onChapterAction = { novel, position ->
                when (novel) {
                    is BookItem.Book -> openBook(novel.chapter.bookId, position)
                    is BookItem.PocketTop50 -> openTopFeed(novel)
                }
            }
        )

        binding.recyclerView.apply {
            adapter = parentAdapter
            addOnScrollListener(scrollListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RadioLyApplication.instance.appComponent.inject(this)
        requireActivity().let {
            // Because the view model is scoped to the activity, its loaded data outlives this
            // fragment's view.
            viewModel = ViewModelProvider(it, appViewModelFactory).get(TopFeedViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load starts before any observer exists, but LiveData delivers its latest value when
        // observation begins, so an early result is still shown.
        viewModel.loadPlaylist()

        setupRecyclerView()
        observeViewModel()
    }
}
