/*
 * Hosts a two-page pager, with the book's playlist page and a top-feed page, under a header that
 * shows reading progress and library state for the current book. onCreate injects the factory,
 * gets a TopFeedViewModel shared through the activity plus an ExploreViewModel, and registers for
 * subscription results. onViewCreated reads the arguments, then wires clicks, the pager and the
 * observers. The shared view model switches pages and feeds the header: savedPlaylist leads to a
 * chapter load, which fills the header and calls loadSubscriptionStatus, whose result toggles the
 * two library buttons.
 */
package app.di.injectors

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.ImplicitPlaylistBinding
import app.explore.ExplorePagerAdapter
import app.model2.CommentLikeState
import app.model2.OrderInfo
import app.util.NumberUtils
import app.viewmodel.ExploreViewModel
import app.viewmodel.ViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioUtils
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModelWrapper
import kotlin.math.roundToInt

class BookDetailsFragment : Fragment() {

    companion object {

        /**
         * Missing bundle or keys give null strings and false for addedToLibrary; the keys must
         * match the ones newFragment writes.
         */
        private fun parseArgs(bundle: Bundle?): Args {
            return Args(
                bundle?.getString("com.gallelio.extra.BOOK_ID"),
                bundle?.getBoolean("ADDED_TO_LIBRARY") ?: false,
                bundle?.getString("algoName"),
                bundle?.getString("moduleid"),
                bundle?.getString("moduleName")
            )
        }

        data class Args(
            val bookId: String?,
            val addedToLibrary: Boolean,
            val algoName: String?,
            val moduleId: String?,
            val moduleName: String?
        ) {
            /**
             * Writes the same keys parseArgs reads; null fields are stored as null values in the
             * bundle.
             */
            fun newFragment() =
                BookDetailsFragment().apply {
                    arguments = bundleOf(
                        "com.gallelio.extra.BOOK_ID" to bookId,
                        "ADDED_TO_LIBRARY" to addedToLibrary,
                        "algoName" to algoName,
                        "moduleid" to moduleId,
                        "moduleName" to moduleName
                    )
                }
        }
    }

    /**
     * Filled by appComponent.inject in onCreate, which must run before the ViewModelProvider call
     * that uses it.
     */
    lateinit var appViewModelFactory: ViewModelFactory
    private lateinit var viewModel: TopFeedViewModel
    private lateinit var exploreViewModel: ExploreViewModel
    private val tabTitles = listOf("Up Next", "Explore")
    private lateinit var adapter: ExplorePagerAdapter
    private lateinit var args: Args

    private var _binding: ImplicitPlaylistBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    val binding: ImplicitPlaylistBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = RadioLyApplication.getInstance().sharedDiComponent
        appComponent.inject(this)
        // Scoped to the activity, so any other caller using the activity's provider gets this same
        // instance.
        viewModel = ViewModelProvider(requireActivity(), appViewModelFactory)[TopFeedViewModel::class.java]
        // Calling create on the factory directly builds a new instance on each onCreate rather
        // than reusing one from a ViewModelStore.
        exploreViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(RadioLyApplication.getInstance())
            .create(ExploreViewModel::class.java)
        registerFragmentResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ImplicitPlaylistBinding.inflateImplicitPlaylist(inflater, container, false)
        .also {
            _binding = it
        }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Args are read here, before the adapter needs bookId for its first page.
        args = parseArgs(arguments)
        // Page 0 is the playlist for this book and page 1 the top feed; this order must match
        // tabTitles.
        adapter = ExplorePagerAdapter(
            requireActivity(), arrayOf(
                ImplicitPlaylistFragment.Companion.Args(args.bookId).newInstance(),
                TopFeedFragment.newInstance()
            )
        )
        setClickListeners()
        setupViewPager()
        observeViewModel()
    }

    private fun setupViewPager() = binding.apply {
        viewPager.adapter = adapter
        // Swiping is off, so pages change only through tab taps or the setCurrentItem calls in the
        // observers.
        viewPager.isUserInputEnabled = false

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Runs after attach because the tabs exist only once the mediator has populated them.
        tabLayout.getTabAt(0)?.view?.setOnClickListener { onUpNextTabClicked(it) }
        tabLayout.getTabAt(1)?.view?.setOnClickListener { onExploreTabClicked(it) }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Position indexes tabTitles directly; a third page would throw IndexOutOfBoundsException.
        tab.text = tabTitles[position]
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.currentBookIndex.observe(viewLifecycleOwner, ::updateTabSelection)
        viewModel.playEvents.observe(viewLifecycleOwner, ::onUpNextSubscriptionChanged)
        viewModel.scrollEvents.observe(viewLifecycleOwner, ::onExploreSubscriptionChanged)
        viewModel.savedPlaylist.observe(viewLifecycleOwner, ::onBookInfoLoaded)
    }

    private fun updateTabSelection(index: Int) {
        // Only reports the index with the book id for tracking; no tab is selected here.
        viewModel.trackBookPlay(args.bookId, index)
    }

    private fun onUpNextSubscriptionChanged(isPlaying: Boolean) {
        // True moves to page 1 and logs that the playlist was opened; false is ignored.
        if (isPlaying) {
            binding.viewPager.setCurrentItem(1, true)
            viewModel.trackPlaylistOpened()
        }
    }

    private fun onExploreSubscriptionChanged(pendingScroll: Boolean) {
        // True moves back to page 0; false is ignored.
        if (pendingScroll) {
            binding.viewPager.setCurrentItem(0, true)
        }
    }

    private fun onBookInfoLoaded(book: OrderInfo?) {
        try {
            if (book != null) {
                // Each savedPlaylist emission starts a fresh chapter query and observer for that
                // order.
                val books: LiveData<BookModelWrapper> =
                    viewModel.getBookChapters(
                        book.orderId
                    )
                books.observe(viewLifecycleOwner) { result ->
                    bindBookHeader(
                        book,
                        result
                    )
                }
            } else {
                // A null order hides the whole header.
                binding.playlistHeader.root.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception while setting up the chapter observer is printed and swallowed.
            e.printStackTrace()
        }
    }

    private fun bindBookHeader(book: OrderInfo, result: BookModelWrapper?) = with(binding) {
        if (result?.results != null) {
            playlistHeader.rootLayout.visibility = View.VISIBLE
            playlistHeader.continueReadBookTitle.text = result.results?.bookTitle

            // Defaults to 1.0, so a quantity of 0 or a chapterCount of 0 shows 1%. With quantity 3
            // and chapterCount 12, the value is 3.0 / 12 * 100 = 25.0, which rounds to 25.
            var progValue = 1.0
            if (book.quantity != 0) {

                if (result.results == null || result.results!!.chapterCount != 0) {
                    progValue = book.quantity.toDouble() / NumberUtils.unboxInt(result.results?.chapterCount) * 100
                }
            }

            playlistHeader.continueReadProgress.progress = progValue.roundToInt()

            // No cover is loaded when the fragment has no activity. The bitmap is requested at 26
            // by 42 dp, converted to pixels.
            activity?.let { activity ->
                Glide.with(activity).asBitmap().load(result.results?.imageUrl)
                    .override(
                        CommonLib.dpToPx(26f).toInt(),
                        CommonLib.dpToPx(42f)
                            .toInt()
                    )
                    .apply(
                        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                    )
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.playlistHeader.continueReadCover.setImageBitmap(resource)
                        }
                    })
            }
            // Refreshes the library buttons for the book id from the chapter result, not from the
            // arguments.
            loadSubscriptionStatus(result.results?.bookId)
        } else {
            playlistHeader.root.visibility = View.GONE
        }
    }

    /**
     * Listens on the activity's fragment manager under request key "500", so results set there by
     * other fragments arrive here while this fragment is started.
     */
    private fun registerFragmentResultListener() = activity?.supportFragmentManager?.setFragmentResultListener(
        "500",
        this
    ) { requestKey, result -> onSubscriptionResult(requestKey, result) }

    private fun onSubscriptionResult(tag: String, result: Bundle) {
        // Reloads only for a SUBSCRIBED result whose BOOK_ID equals this fragment's book.
        if (result.getBoolean("SUBSCRIBED")) {
            if (result.getString("BOOK_ID") == args.bookId) {
                loadSubscriptionStatus(args.bookId)
            }
        }
    }

    private fun setClickListeners() = with(binding) {
        backButton.setOnClickListener { onToolbarBackClicked(it) }
        // Tapping the header goes back. subscribedImage starts the library add, and the openMyLib
        // handler is empty.
        playlistHeader.rootLayout.setOnClickListener { onHeaderBackClicked(it) }
        playlistHeader.subscribedImage.setOnClickListener { onOpenLibraryClicked(it) }
        playlistHeader.openMyLib.setOnClickListener { onSubscribeClicked(it) }
    }

    private fun onHeaderBackClicked(view: View) {
        FolioUtils.onSheetClosed(activity)
        activity?.onBackPressed()
    }

    private fun onOpenLibraryClicked(view: View) {
        // Posts action type 3 with "show_screen", pairing the shared view model's current book id
        // with this fragment's book id and module arguments.
        val events = exploreViewModel.postBookIdAction(
            viewModel.currentBookId,
            args.bookId,
            3,
            "show_screen",
            args.algoName,
            args.moduleId,
            args.moduleName
        )
        events.observe(viewLifecycleOwner, ::onLibraryAddCompleted)
    }

    /**
     * Any emitted value, including null, vibrates and reloads the library state.
     */
    private fun onLibraryAddCompleted(success: Any?) {
        CommonLib.vibrate(activity)
        loadSubscriptionStatus(args.bookId)
    }

    private fun onSubscribeClicked(view: View) {
        // Clicking this button does nothing.
    }

    private fun onToolbarBackClicked(view: View) {
        FolioUtils.onSheetClosed(activity)
        activity?.onBackPressed()
    }

    private fun loadSubscriptionStatus(bookId: String?) {
        // A null LiveData leaves the buttons unchanged. Each call adds another observer.
        viewModel.getUserBooks(bookId, 3)?.observe(
            viewLifecycleOwner,
            { result -> updateLibraryButtons(bookId, result) }
        )
    }

    private fun updateLibraryButtons(bookId: String?, result: List<CommentLikeState>?) = with(binding) {
        // The book counts as in the library only if the first entry's entityId equals bookId. Then
        // openMyLib shows and subscribedImage hides; a null list, an empty list or another id
        // gives the reverse.
        if (!result.isNullOrEmpty() && result.first().entityId == bookId) {
            playlistHeader.openMyLib.visibility = View.VISIBLE
            playlistHeader.subscribedImage.visibility = View.GONE
        } else {
            playlistHeader.openMyLib.visibility = View.GONE
            playlistHeader.subscribedImage.visibility = View.VISIBLE
        }
    }

    private fun onExploreTabClicked(view: View) {
        // Tab taps record a tracking event, and the tap still selects the tab.
        viewModel.trackEventEnd("clicked_explore")
    }

    private fun onUpNextTabClicked(view: View) {
        viewModel.trackEventEnd("clicked_up_next")
    }
}
