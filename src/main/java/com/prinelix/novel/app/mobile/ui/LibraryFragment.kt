/*
 * Shows a paged list of library books so the user can pick one, then sends the pick either to an
 * image-crop flow or to a rating screen. onCreate reads the choosing_for argument and gets three
 * activity-scoped view models, and onCreateView binds the layout and hides the player.
 * onViewCreated calls setupContent, which either reuses the items already held or asks
 * LibraryViewModel for page 0 and hands the result to onFeedLoaded. The scroll listener fetches
 * further pages from the feed's nextPtr and appends them to the same items list the adapter holds.
 * Crop results come back through onActivityResult and are posted on the EventBus with the chosen
 * story's id.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.ShowSelectForPostActionBinding
import app.events.OpenQuoteUploadFragment
import app.events.OpenRatingScreen
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import com.prinelix.novel.app.mobile.adapters.ShowListAdapter
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.StoryModel
import app.share.ImageUtils
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own ShowListAdapter selection listener, so every adapter it builds reports picks to
 * onPostActionSelected.
 */
class LibraryFragment : Fragment(), ShowListAdapter.ShowSelectionListener {
    lateinit var genericViewModel: LibraryViewModel
    lateinit var chooserViewModel: SearchViewModel
    lateinit var exploreViewModel: ExploreViewModel
    private var recyclerView: RecyclerView? = null
    private var adapter: ShowListAdapter? = null
    private var libraryFeed: LibraryFeedModel? = null
    /**
     * Stops page requests from overlapping: it is set before a fetch and cleared only when a page
     * arrives with models.
     */
    var isLoading = false
    private var items: ArrayList<BaseEntity<*>>? = null
    /**
     * Replaced in onCreate by the choosing_for argument, which is null when the fragment has no
     * arguments; adapter construction unwraps it with !!, so arguments are required.
     */
    private var choosingFor: Int? = 0
    private var selectedStory: StoryModel? = null

    /**
     * Set when the rating screen is opened from a pick, so onDestroyView leaves the player hidden.
     */
    private var floatingButtonShown = false

    private var _binding: ShowSelectForPostActionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is nulled on destroy.
     */
    val binding get() = _binding!!

    companion object {}


    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx:Int, dy:Int) {
            // A load can start only when scrolling down and the feed has a next page (nextPtr
            // above -1).
            if (libraryFeed != null && libraryFeed!!.nextPtr > -1 && dy > 0) {
                if (!isLoading) {
                    // Loads when the end of the list is within five rows: with 10 rows visible,
                    // the first at position 36 and 50 items, 10 + 36 + 5 = 51 >= 50 starts a
                    // fetch.
                    if ((recyclerView.layoutManager!!.childCount
                                + (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()+5)
                        >= recyclerView.layoutManager!!.itemCount
                    ) {
                        isLoading = true
                        adapter?.setShowLoader(true)
                        if (libraryFeed!!.nextPtr != -1) {
                            // The fragment itself is the lifecycle owner here, so this observer
                            // follows the fragment's lifecycle rather than its view's.
                            genericViewModel.fetchRecentBooks(libraryFeed!!.nextPtr).observe(this@LibraryFragment) {
                                adapter?.setShowLoader(false)
                                if (it != null) {
                                    // The pointer is advanced from every non-null response before
                                    // the models are checked.
                                    libraryFeed?.nextPtr = it.nextPtr
                                }
                                if (it != null && it.models.isNotEmpty()) {
                                    isLoading = false
                                    items?.addAll(it.models)
                                    adapter?.notifyDataSetChanged()
                                } else {
                                    // An empty or null page ends paging: nextPtr -1 fails the
                                    // outer check, and isLoading stays true.
                                    libraryFeed?.nextPtr = -1

                                }

                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * One shared instance, so the remove-then-add in onFeedLoaded and setupContent never registers
     * the listener twice.
     */
    private val scrollListener: ScrollListener by lazy {
        ScrollListener()
    }

    private fun onFeedLoaded(feed: LibraryFeedModel?) {
        feed?.let {
            if (recyclerView?.layoutManager == null) {
                recyclerView?.layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )
            }
            libraryFeed = it
            binding.numberOfBooks.text = "${libraryFeed?.libraryCount} Books"
            // The cast does not copy, so items is the feed's own models list, and pages appended
            // while scrolling also grow libraryFeed.models.
            items = libraryFeed!!.models as ArrayList<BaseEntity<*>>

            // An offline feed with no models hides the list and returns from the let block, which
            // skips both the adapter setup and the ScreenOpenedEvent.
            if (libraryFeed!!.isOfllineFeed && libraryFeed!!.models.isEmpty()) {
                recyclerView?.visibility = View.GONE
                return@let
            }

            if (items != null) {
                recyclerView?.layoutManager = LinearLayoutManager(activity)
                adapter = ShowListAdapter(requireActivity(), items!!, choosingFor!!, this)
                recyclerView?.adapter = adapter
                recyclerView?.removeOnScrollListener(scrollListener)
                recyclerView?.addOnScrollListener(scrollListener)
            }
            EventBus.getDefault().post(ScreenOpenedEvent())

        }
    }

    /**
     * Removes the first entry equal to the entity, redraws the whole list and ignores any
     * exception.
     */
    private fun removeItem(entity: BaseEntity<*>) {
        try {
            items?.remove(entity)
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {

        }

    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun setupContent() {
        // When the view is recreated while the fragment still holds the feed and its items, the
        // list is rebuilt from them without a fetch; otherwise page 0 is requested.
        if (libraryFeed != null && items != null) {
            binding.numberOfBooks.text = "${libraryFeed?.libraryCount} Books"
            if (recyclerView?.layoutManager == null) {
                recyclerView?.layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )
            }

            adapter = ShowListAdapter(requireActivity(), items!!, choosingFor!!, this)
            recyclerView?.adapter = adapter
            recyclerView?.removeOnScrollListener(scrollListener)
            recyclerView?.addOnScrollListener(scrollListener)

        } else {
            EventBus.getDefault().post(ShowMessageEvent())
            genericViewModel.fetchRecentBooks(0).observe(viewLifecycleOwner, this::onFeedLoaded)
        }
        exploreViewModel.adsEvents.removeObservers(this)
        // Each value emitted by adsEvents is cast to BaseEntity and removed from the list.
        exploreViewModel.adsEvents.observe(viewLifecycleOwner) {
            removeItem(it as BaseEntity<*>)
        }
    }

    /**
     * Does nothing unless a story was picked first; otherwise it reads the cropped bitmap and its
     * path from the result and posts them with the story's showId, or an empty id if showId is
     * null.
     */
    fun handleCropResult(resultCode: Int, data: Intent?) {

        if (selectedStory == null) {
            return
        }

        val bitmap = ImageUtils.getCroppedBitmap(requireActivity().applicationContext, resultCode, data)

        val path = ImageUtils.getPathFromResult(requireActivity().applicationContext, resultCode, data)
        val bookId = selectedStory?.showId ?: ""
        EventBus.getDefault().post(OpenQuoteUploadFragment(bitmap, path, bookId))

    }

    /**
     * show must be non-null. A choosingFor of 2 starts a square 512x512 crop with rotation off,
     * written to the ImageUtils output URI; 1 opens the rating screen; any other value only
     * records the story.
     */
    override fun onPostActionSelected(choosingFor: Int, show: StoryModel?) {
        selectedStory = show!!
        when (choosingFor) {
            2 -> {

                // cropping image
                CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputUri(ImageUtils.getOutputUri(RadioLyApplication.appContext())).setAspectRatio(1,1)
                    .setAllowRotation(false).setRequestedSize(
                        512,512
                    )
                    .start(requireActivity(), this)


            }

            1 -> {
               floatingButtonShown = true
                EventBus.getDefault().post(OpenRatingScreen(
                    selectedStory, null, "floating_button ", true, true
                ))

            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only results with the crop library's request code and a readable crop result reach
        // handleCropResult, and super is called for every result.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // handle result of CropImageActivity
            if (CropImage.getActivityResult(data) != null) {
                handleCropResult(resultCode, data)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        choosingFor =
            arguments?.getInt("choosing_for")
        chooserViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        exploreViewModel = ViewModelProviders.of(requireActivity()).get(ExploreViewModel::class.java)
        genericViewModel = ViewModelProviders.of(requireActivity()).get(LibraryViewModel::class.java)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShowSelectForPostActionBinding.inflateShowSelectForPostAction(inflater,container,false)
        // Reset for each new view, so a rating-screen pick made on an earlier view does not keep
        // the player hidden.
        floatingButtonShown = false
        recyclerView = binding.selectBookRv
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!floatingButtonShown) {
            EventBus.getDefault().post(PlayerVisibilityEvent(true))
        }
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupContent()

        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }
    }
}
