/*
 * Supplies the three pages of a profile ViewPager: a library list, an updates timeline and a
 * reviews list, each inflated on demand, added to the container and returned as its own page key.
 * Every page fills its RecyclerView from LiveData returned by genericViewModel, observed with the
 * context cast to a LifecycleOwner, so the context passed in has to be one or the cast throws. The
 * library and updates lists load further pages while scrolling down, through two scroll listeners
 * that read a nextPtr cursor where -1 ends paging. Both listeners share one isLoading flag, so a
 * second next-page request is not started while one is pending. New pages are appended to the
 * lists first passed to the adapters, and then the whole adapter is refreshed.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.prinelix.novel.R
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.models.CommunityUpdatesResponseWrapper
import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.model.TopSourceModel
import app.bridge.CommentActionHandler
import app.util.orZero
import app.share.filterOutShows
import app.viewmodel.CreatorNoteViewModel
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserActionViewModel

/**
 * isOwnProfile only decides whether the reviews page hides its empty-state text; the updates page
 * makes the same choice through CommonLib.isCurrentUser instead.
 */
class ProfilePagerAdapter constructor(
    private val isOwnProfile: Boolean,
    val context: Context,
    val userModel: UserModel,
    private val uId: String,
    private val postMusicViewModel: UserActionViewModel,
    private val topSourceModel: TopSourceModel,
    private val showIdMapping: Map<String, String>,
    private val uploadViewModel: CreatorNoteViewModel,
    val genericViewModel: LibraryViewModel,
    private val exploreViewModel: ExploreViewModel,
    private val userViewModel: SearchViewModel,
    private val sourceName: String?,
    private var libraryUpdatesCommentActionsListener: CommentActionHandler,
    private var updatesActionsListener: FeedAdapter.ActionListener,
    private val fireBaseEventUseCase: AnalyticsTracker,
) :
    PagerAdapter() {
    /**
     * Set just before a next-page fetch and cleared when that page arrives, by either listener, so
     * scrolling either list starts nothing while any page is pending.
     */
    private var isLoading = false
    /**
     * Timeline posts; when already set as the updates page is built, loadUpdates shows them
     * without fetching, and later pages are appended to this same list.
     */
    var updatesList: ArrayList<Any>? = null
    var reviewsRecyclerView: RecyclerView? = null
    var showsRecyclerView: RecyclerView? = null
        private set
    private var libraryRecyclerView: RecyclerView? = null
    var updatesRecyclerView: RecyclerView? = null
    var updatesAdapter: FeedAdapter? = null
    private var reviewsAdapter: ShowStoryAdapter? = null
    /**
     * First library response; its nextPtr is moved forward as pages arrive and is the cursor
     * libraryScrollListener reads.
     */
    private var libraryFeed: LibraryFeedModel? = null
    /**
     * The list passed to LibraryAdapter; later pages are appended to it in place.
     */
    private var libraryItems: ArrayList<BaseEntity<*>?>? = null
    private var libraryAdapter: LibraryAdapter? = null
    /**
     * First updates response, kept for its nextPtr cursor, which updatesScrollListener reads and
     * applyUpdatesPage advances.
     */
    private var updatesResponse: CommunityUpdatesResponseWrapper? = null

    /**
     * Fixed at three pages; positions 0 to 2 match the branches of instantiateItem and
     * getPageTitle.
     */
    override fun getCount(): Int {
        return 3
    }

    // Returns the view object associated with the position
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)

        val view: Any

        // Each create method adds its view to the container itself, and the view returned here is
        // the key that isViewFromObject and destroyItem later receive.
        when (position) {
            0 -> {
                view = createLibraryTab(container, layoutInflater)
            }

            1 -> {

                view = createUpdatesTab(container, layoutInflater)
            }

            2 -> {

                view = createReviewsTab(container, layoutInflater)

            }

            else -> {
                view = 0
            }
        }
        return view
    }

    private fun createLibraryTab(container: ViewGroup, layoutInflater: LayoutInflater): View {
        // Logged every time this page is instantiated, under the same screen name whether or not
        // the profile is the viewer's own.
        fireBaseEventUseCase.logScreenView("my_profile_library")

        val libraryView = layoutInflater.inflate(
            R.layout.user_profile_library,
            container, false
        )

        libraryRecyclerView = libraryView.findViewById(R.id.profile_library_rv)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        libraryRecyclerView?.layoutManager = layoutManager
        // Shadows the uId constructor parameter; the library is loaded for userModel's uid, and a
        // null uid becomes an empty string.
        val uId = userModel.uid.orEmpty()

        // Requests page 0; a null emission leaves the list blank and installs no adapter or scroll
        // listener, so no paging can start.
        genericViewModel.fetchProfileBooks(uId, 0).observe(context as LifecycleOwner) {
            if (it != null) {
                // A fresh tracking model per emission, carrying the fixed screen name plus the
                // module fields of the response, each empty when null.
                val library = TopSourceModel().apply {
                    screenName = "my_profile_library"
                }
                libraryFeed = it
                libraryItems = ArrayList(it.models.filterOutShows())

                library.moduleName = it.moduleName.orEmpty()
                library.moduleId = it.moduleId.orEmpty()
                library.modulePosition = it.modulePosition.orEmpty()
                library.algoName = it.algoName.orEmpty()

                libraryAdapter =
                    LibraryAdapter(
                        context,
                        libraryItems,
                        userViewModel,
                        null,
                        it.animationUrl,
                        exploreViewModel,
                        it.libraryCount,
                        fireBaseEventUseCase,
                        true,
                        library
                    )
                libraryRecyclerView?.adapter = libraryAdapter
                // Removing before adding keeps a single listener registered if this observer fires
                // again; two copies would double every scroll callback.
                libraryRecyclerView?.removeOnScrollListener(libraryScrollListener)
                libraryRecyclerView?.addOnScrollListener(libraryScrollListener)
            }
        }

        container.addView(libraryView)
        return libraryView
    }

    private fun createUpdatesTab(container: ViewGroup, layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(
            R.layout.user_pager_updates_row,
            container, false
        )
        updatesRecyclerView = view.findViewById(R.id.explore_item_list)
        val emptyView = view.findViewById<NestedScrollView>(R.id.empty_view)
        val userEmptyText = emptyView.findViewById<TextView>(R.id.onceyou)
        // The layout manager for this page is set inside loadUpdates, which only creates one when
        // none is present yet.
        loadUpdates(emptyView, userEmptyText)
        container.addView(view)
        return view

    }

    private fun createReviewsTab(container: ViewGroup, layoutInflater: LayoutInflater): View {

        val view = layoutInflater.inflate(
            R.layout.user_pager_adapter_views,
            container, false
        )

        reviewsRecyclerView = view.findViewById(R.id.explore_item_list)
        val emptyView = view.findViewById<NestedScrollView>(R.id.empty_view)
        val userEmptyText = emptyView.findViewById<TextView>(R.id.onceyou)
        val reviewPg = view.findViewById<ProgressBar>(R.id.review_pg)

        // On someone else's profile the prompt text is hidden, though the rest of the empty view
        // still appears when there are no reviews.
        if (!isOwnProfile) userEmptyText.visibility = View.GONE

        reviewsRecyclerView?.layoutManager = LinearLayoutManager(context)

        // Both branches below hide the progress bar again, so it stays visible only until the
        // first response arrives.
        reviewPg.visibility = View.VISIBLE
        genericViewModel.fetchUserProfile(userModel.uid.orEmpty())
            .observe(context as LifecycleOwner) { response ->
                val models = response as CommentModelWrapper?
                if (models != null && models.commentModelList != null && models.commentModelList.isNotEmpty()) {
                    val list =
                        models.commentModelList as ArrayList<CommentModel>
                    // The reviews adapter gets a blank TopSourceModel, unlike the library page,
                    // which fills in module fields from its response.
                    val tempModel = TopSourceModel()

                    reviewsAdapter = ShowStoryAdapter(
                        context,
                        null,
                        null,
                        list, tempModel, postMusicViewModel, userModel, showIdMapping,
                        uploadViewModel, exploreViewModel, userViewModel, updatesActionsListener
                    )

                    reviewsRecyclerView?.adapter = reviewsAdapter

                    reviewPg.visibility = View.GONE

                } else {
                    emptyView.visibility = View.VISIBLE
                    reviewsRecyclerView?.visibility = View.GONE
                    reviewPg.visibility = View.GONE
                }
            }

        container.addView(view)
        return view

    }

    private fun loadUpdates(emptyView: View, userEmptyText: View) {
        // If the list came from an earlier fetch, updatesResponse still holds its cursor and
        // paging resumes; if it was set from outside with no fetch, updatesResponse is null and
        // updatesScrollListener returns at once, so only these posts appear.
        if (updatesList != null) {

            if (updatesRecyclerView?.layoutManager == null) {
                updatesRecyclerView?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            updatesAdapter =
                FeedAdapter(
                    context,
                    updatesList as List<BasePostModel<*>>?,
                    exploreViewModel,
                    libraryUpdatesCommentActionsListener,
                    userViewModel,
                    true,
                    userId = userModel.uid.orEmpty(),
                    actionListener = updatesActionsListener,
                    firebaseEventUseCase = fireBaseEventUseCase,
                    genericViewModel = genericViewModel
                )
            updatesRecyclerView?.adapter = updatesAdapter
            updatesRecyclerView?.removeOnScrollListener(updatesScrollListener)
            updatesRecyclerView?.addOnScrollListener(updatesScrollListener)
        } else {
            // First timeline page, requested with a cursor of 0; the response is saved so the
            // scroll listener can continue from its nextPtr.
            genericViewModel.fetchProfileFeed(0, userModel.uid.orEmpty())
                .observe(context as LifecycleOwner) { response ->
                    val updatesPage = response as CommunityUpdatesResponseWrapper?
                    if (updatesPage != null && updatesPage.result != null && updatesPage.result.isNotEmpty()) {

                        if (updatesRecyclerView?.layoutManager == null)
                            updatesRecyclerView?.layoutManager = LinearLayoutManager(
                                context,
                                LinearLayoutManager.VERTICAL,
                                false
                            )

                        this@ProfilePagerAdapter.updatesResponse = updatesPage
                        // Hands the response's totalCount to the comment action listener before
                        // the list is shown.
                        libraryUpdatesCommentActionsListener.onPositionChanged(updatesPage.totalCount)
                        this@ProfilePagerAdapter.updatesList =
                            updatesPage.result as ArrayList<Any>?
                        updatesAdapter =
                            FeedAdapter(
                                context,
                                updatesList as List<BasePostModel<*>>?,
                                exploreViewModel,
                                libraryUpdatesCommentActionsListener,
                                userViewModel,
                                true,
                                userId = userModel.uid.orEmpty(),
                                actionListener = updatesActionsListener,
                                firebaseEventUseCase = fireBaseEventUseCase,
                                genericViewModel = genericViewModel
                            )
                        updatesRecyclerView?.adapter = updatesAdapter
                        updatesRecyclerView?.removeOnScrollListener(updatesScrollListener)
                        updatesRecyclerView?.addOnScrollListener(updatesScrollListener)
                    } else {
                        emptyView.visibility = View.VISIBLE
                        updatesRecyclerView?.visibility = View.GONE

                        // The prompt text is shown only when CommonLib.isCurrentUser accepts this
                        // profile's uid; the empty view itself shows either way.
                        if (CommonLib.isCurrentUser(
                                userModel.uid
                            )
                        ) {
                            userEmptyText.visibility = View.VISIBLE
                        } else {
                            userEmptyText.visibility = View.GONE
                        }
                    }
                }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Undoes the addView from the create method that built this page.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages use their root view as the key, so a match means the pager is asking about that
        // same view.
        return view == `object`
    }

    override fun getPageTitle(pos: Int): CharSequence? {
        // With 0 shows the first tab reads Library; with 1 or more it reads Uploads.
        val showCount: Int = orZero(userModel.shows?.size)

        return when (pos) {
            0 -> if (showCount < 1) "Library" else "Uploads"
            1 -> "Timeline"
            2 -> "Reviews"

            else -> null
        }


    }

    /**
     * Only attached once the first library page has produced an adapter, so libraryFeed is
     * normally set by the time this runs.
     */
    private val libraryScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (libraryFeed == null) return
            if (libraryFeed!!.nextPtr <= -1) return
            if (dy > 0) { // only when scrolling down
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Loads ahead of the end: with first visible position 10, 6 children on screen and
                // 20 items, 10 + 6 + 5 = 21 >= 20, so the next page is requested; with 30 items it
                // waits for more scrolling.
                if (!isLoading && lastVisibleItemPosition + recyclerView.layoutManager!!.childCount + 5 >= recyclerView.layoutManager!!.itemCount) {
                    isLoading = true
                    // Turns on the adapter's loading state; applyLibraryPage turns it off when the
                    // page arrives.
                    libraryAdapter?.setLoading(true)
                    if (libraryFeed!!.nextPtr != -1) {
                        genericViewModel.fetchProfileBooks(
                            userModel.uid.orEmpty(),
                            libraryFeed!!.nextPtr
                        ).observe(context as LifecycleOwner) {
                            applyLibraryPage(it)
                        }
                    }
                }
            }
        }

        // Runs for each emission of a next-page fetch; the page's nextPtr, for example 20, becomes
        // the cursor the following scroll requests, while a null page sets it to -1.
        private fun applyLibraryPage(it: LibraryFeedModel?) {
            libraryAdapter?.setLoading(false)
            libraryFeed?.nextPtr = it?.nextPtr ?: -1
            isLoading = false
            if (it != null && it.models.isNotEmpty()) {
                // isLoading is cleared for every page, so the updates tab can still page after
                // this one ends; an empty or null page also sets nextPtr to -1.
                libraryItems?.addAll(it.models.filterOutShows())
                // libraryItems is the list passed to LibraryAdapter, so a full refresh shows the
                // appended items.
                libraryAdapter?.notifyDataSetChanged()
            } else {
                libraryFeed?.nextPtr = -1
            }
        }
    }

    /**
     * Same threshold as the library listener, applied to the timeline with updatesResponse's
     * cursor; unlike that one it shows no loading state in the adapter.
     */
    private val updatesScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (updatesResponse == null) return
            if (updatesResponse!!.nextPtr <= -1) return
            if (dy > 0) { // only when scrolling down
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (!isLoading && lastVisibleItemPosition + recyclerView.layoutManager!!.childCount + 5 >= recyclerView.layoutManager!!.itemCount) {
                    isLoading = true
                    if (updatesResponse!!.nextPtr != -1) {
                        genericViewModel.fetchProfileFeed(
                            updatesResponse!!.nextPtr,
                            userModel.uid.orEmpty()
                        ).observe(context as LifecycleOwner) {
                            applyUpdatesPage(it as CommunityUpdatesResponseWrapper?)
                        }
                    }
                }
            }
        }

        private fun applyUpdatesPage(list: CommunityUpdatesResponseWrapper?) {
            // A null page ends paging with -1; a non-null one moves the cursor to its nextPtr.
            updatesResponse?.nextPtr = list?.nextPtr ?: -1
            isLoading = false
            if (list != null && list.result.isNotEmpty()) {
                // isLoading is cleared for every page; an empty page ends paging through
                // nextPtr.
                updatesList?.addAll(list.result)
                // updatesList is the list passed to FeedAdapter, so a full refresh shows the
                // appended posts.
                updatesAdapter?.notifyDataSetChanged()
            } else {
                updatesResponse?.nextPtr = -1
            }
        }
    }
}
