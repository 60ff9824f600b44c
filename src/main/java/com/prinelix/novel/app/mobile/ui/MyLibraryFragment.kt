/*
 * Shows the user's library screen: a paged list of saved books, filter chips, a header with
 * recommendations or rotating banners, and a toolbar that changes with login and network state. A
 * feed load runs refreshFeed, then after a delay refreshFeedDelayed, then onFeedLoaded, then
 * applyFeed; the last step builds a LibraryAdapter and attaches the paging scroll listener. The
 * loaded model and its entity list are kept in fields shared with the scroll listener, the delete
 * handler and the tab code, so later pages and removals change that same list. Tab chips are built
 * by renderTabs after the download feed has been checked, and selectTab narrows them to one
 * filter. Headers, banners and deeplinks reach the rest of the app through view models and
 * EventBus posts.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.LibraryAdapter
import com.prinelix.novel.app.mobile.adapters.LibraryHeaderAdapter2 as RecoBooksAdapter
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.models.UserModelWrapper
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.DeeplinkCustomEventModel
import com.prinelix.novel.model.LibraryContentFilterModel
import com.prinelix.novel.model.LibraryHeaderModel
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.model.TopSourceModel
import com.prinelix.novel.network.model.FragmentTransactionException
import app.databinding.MyLibraryFragmentBinding
import app.databinding.TagViewBinding
import org.greenrobot.eventbus.EventBus
import app.events.CheckoutEvent
import app.events.GoToExploreEvent
import app.events.LabelledValueDetails
import app.events.MiniPlayerCrossedEvent
import app.events.OpenLibraryMenuDialog
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import app.share.filterOutShows
import app.share.hide
import app.share.isNotNull
import app.share.show
import listeners.UiState
import app.util.NetworkStatus
import com.google.firebase.perf.FirebasePerformance
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import java.util.Timer
import kotlin.math.abs

/**
 * Implements UiState so it can take header updates, and relies on BaseFragment for
 * exploreViewModel, sessionUseCase, sourceName and handleTopSourceStories.
 */
class MyLibraryFragment : BaseFragment(), UiState {

    /**
     * Once set, onCreateView returns this same view again instead of inflating a new binding, so
     * view state survives view recreation.
     */
    var rootView: View? = null
    private var bannerTimer: Timer? = null
    private var tagsBuilt = false

    private var _binding: MyLibraryFragmentBinding? = null
    /**
     * Throws if read before the first onCreateView has assigned _binding.
     */
    val binding get() = _binding!!

    /**
     * Both gradients are created once and then mutated and recoloured on each
     * setGradientBackground call.
     */
    private var entityGradient: GradientDrawable? = null
    private var prevEntityGradient: GradientDrawable? = null
    private var bannerTransition: TransitionDrawable? = null

    private var screenTrace: Trace? = null

    private var feedActivity: FeedActivity? = null
    lateinit var userViewModel: SearchViewModel
    lateinit var genericViewModel: LibraryViewModel

    private var libraryModel: LibraryFeedModel? = null
    private var userModel: UserModel? = null
    private var tabList: ArrayList<LibraryContentFilterModel> = ArrayList()

    private var adapter: LibraryAdapter? = null
    private var tabConfig: List<PopularFeedTypeModel>? = null
    /**
     * Set while a next-page request is in flight, so that further scroll events do not send
     * duplicate requests.
     */
    var isLoadingMore = false
    private var libraryEntities: ArrayList<BaseEntity<*>>? = null
    lateinit var handler: Handler

    private var headerListener: UiState? = null
    /**
     * An empty string means no filter; the value is passed as the tag argument of fetchRecentBooks
     * for the first page and for later pages.
     */
    private var selectedTag = ""
    private val refreshIntervalMs = 1000 * 120
    private val spacingSmall = CommonLib.dpToPx(6f).toInt()
    /**
     * Applied as the list's top padding in onViewCreated.
     */
    private val listPaddingTop = CommonLib.dpToPx(10f).toInt()


    /**
     * Paints the divider behind the header with a top-to-bottom gradient from a hex colour to the
     * dove colour, fading in from the gradient of the previous colour. Either colour falls back to
     * dark grey when it is null or cannot be parsed. For example ("#ff0000", null) fades from dark
     * grey to red.
     */
    private fun setGradientBackground(entityColor: String?, prevEntityColor: String?) {

        var primaryColor: Int = Color.DKGRAY
        var secondaryColor: Int = Color.DKGRAY

        // A null colour throws at the !! and a malformed one throws in toColorInt; both are
        // caught, so the dark grey default stays.
        try {
            primaryColor = entityColor!!.toColorInt()
        } catch (_: Exception) {
        }

        try {
            secondaryColor = prevEntityColor!!.toColorInt()
        } catch (_: Exception) {
        }

        val colors: IntArray
        // requireActivity throws when the fragment is not attached, and the method then returns
        // without drawing anything.
        try {
            colors = intArrayOf(
                primaryColor,
                (ContextCompat.getColor(requireActivity(), R.color.dove))
            )
        } catch (_: Exception) {
            return
        }
        val prevColors = intArrayOf(
            secondaryColor,
            (ContextCompat.getColor(requireActivity(), R.color.dove))
        )

        // mutate is called before recolouring so the change stays on this drawable instance.
        if (entityGradient != null) entityGradient?.mutate() else entityGradient =
            GradientDrawable()
        if (prevEntityGradient != null) prevEntityGradient?.mutate() else prevEntityGradient =
            GradientDrawable()

        entityGradient?.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        entityGradient?.colors = colors

        prevEntityGradient?.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        prevEntityGradient?.colors = prevColors
        // Fade from the previous banner color to the current one
        bannerTransition = TransitionDrawable(arrayOf<Drawable?>(prevEntityGradient, entityGradient))
        // With cross-fade off, the previous gradient stays drawn underneath while the new one
        // fades in over it.
        bannerTransition?.isCrossFadeEnabled = false

        if (binding.divider != null) {
            binding.divider.background = bannerTransition
        }
        // Layer 1, the current gradient, reaches full opacity after 300 ms.
        bannerTransition?.startTransition(300)
    }

    /**
     * Pages the library feed. A request for the next page goes out only when scrolling down, no
     * request is in flight, and the model still has a next pointer above -1.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) { // scroll for pagination
            if (libraryModel == null) return
            if (libraryModel!!.nextPtr > -1) {
                if (dy > 0) {
                    if (!isLoadingMore) {
                        val visibleItemCount = recyclerView.layoutManager!!.childCount
                        val totalItemCount = recyclerView.layoutManager!!.itemCount
                        // For example, first visible position 12 with 6 children on screen and 22
                        // items in total gives 12 + 6 + 5 = 23, which is at least 22, so the next
                        // page is requested.
                        val pastVisibleItems =
                            (recyclerView.layoutManager as LinearLayoutManager?)!!
                                .findFirstVisibleItemPosition()

                        // issue fetch request when 5 items ahead are to be shown
                        if (pastVisibleItems + visibleItemCount + 5 >= totalItemCount) {
                            isLoadingMore = true
                            adapter?.setLoading(true)
                            if (libraryModel!!.nextPtr == -1) {
                                adapter?.setShowFooter(true)
                                return
                            }
                            genericViewModel.fetchRecentBooks(libraryModel!!.nextPtr, selectedTag)
                                .observe(this@MyLibraryFragment
                                ) { model: LibraryFeedModel? ->
                                    adapter?.setLoading(false)
                                    // A null or empty page marks the end of the feed with -1, so
                                    // later scrolls only show the footer and send no request.
                                    if (null == model || model.models.isEmpty()) {
                                        libraryModel?.nextPtr = -1
                                        adapter?.setShowFooter(true)
                                        return@observe
                                    }

                                    // Shows are filtered out before the page is saved in the view
                                    // model and appended to libraryEntities, so the saved list and
                                    // the shown list get the same items.
                                    val moreLibraryEntity = model.models.filterOutShows()
                                    genericViewModel.saveLibraryList(moreLibraryEntity)

                                    adapter?.setLoading(false)
                                    adapter?.setShowFooter(true)
                                    libraryModel?.nextPtr = model.nextPtr
                                    isLoadingMore = false
                                    libraryEntities?.addAll(moreLibraryEntity)
                                    adapter?.notifyDataSetChanged()
                                }
                        }
                    }
                }
            } else
                adapter?.setShowFooter(true)
        }
    }

    /**
     * Starts a Lottie animation when its view is attached to a window and cancels it on detach, so
     * the animation only runs while the view is on screen.
     */
    private class LottieAttachListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            if (view is LottieAnimationView) {
                view.playAnimation()
                view.setRepeatCount(700)
            }
        }

        override fun onViewDetachedFromWindow(view: View) {
            if (view is LottieAnimationView) {
                view.cancelAnimation()
            }
        }
    }

    private val attachStateListener = LottieAttachListener()

    /**
     * Rebuilds the list from the cached model when one exists. Otherwise it starts a fresh load,
     * which later builds the adapter in applyFeed.
     */
    private fun setupLibraryList() {
        isLoadingMore = false

        val postModel = TopSourceModel().apply {
            screenName = "My Library"
            libraryModel?.let { model ->
                moduleName = model.moduleName ?: ""
                moduleId = model.moduleId ?: ""
                modulePosition = model.modulePosition ?: ""
                algoName = model.algoName ?: ""
            }
        }


        // The cached data is not used when the app session is offline, so an offline state always
        // goes through a new load.
        if (null == libraryModel || null == libraryEntities || RadioLyApplication.appSession.isOffline) {
            refreshFeed()
        } else {

            headerListener?.onHeaderUpdated(
                libraryModel?.animationUrl,
                libraryModel?.greetingText,
                libraryModel?.weeklyReadingHours,
                libraryModel?.libraryCount,
                libraryModel?.replacementImage
            )


            // The adapter gets the model's list of entities, the tab config, the animation URL and
            // the library count, plus a source model that names this screen and the feed module.
            adapter = LibraryAdapter(
                requireActivity(),
                libraryModel!!.models as ArrayList<BaseEntity<*>>?,
                userViewModel,
                libraryModel!!.tabConfig,
                libraryModel!!.popularAnimationUrl,
                exploreViewModel,
                libraryModel!!.libraryCount,
                sessionUseCase,
                false,
                postModel
            )
            binding.rvLibary?.adapter = adapter
            binding.rvLibary?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // The listener is removed before it is added, so repeated calls leave only one paging
            // listener on the list.
            binding.rvLibary?.removeOnScrollListener(scrollListener)
            binding.rvLibary?.addOnScrollListener(scrollListener)

            if (libraryEntities!!.isEmpty()) adapter?.setShowFooter(true)
        }

        // Each item on adsEvents is treated as a removed entity and passed to handleEntityDeleted.
        exploreViewModel.adsEvents.removeObservers(this)
        exploreViewModel.adsEvents.observe(viewLifecycleOwner) { baseEntity ->
            handleEntityDeleted(this, baseEntity as BaseEntity<*>)
        }


    }

    /**
     * Removes the first cached entity whose type and data equal those of the removed entity. The
     * library count then drops by one and the list is redrawn; nothing happens when no entity
     * matches. Any exception is swallowed.
     */
    private fun handleEntityDeleted(my_library_fragment: MyLibraryFragment, baseEntity: BaseEntity<*>) {
        try {
            if (baseEntity.isNotNull() && my_library_fragment.libraryEntities.isNotNull()) {

                val iterator = my_library_fragment.libraryEntities!!.iterator()
                var found = false

                while (iterator.hasNext()) {
                    val entity = iterator.next()
                    if (entity.type == baseEntity.type && entity.data == baseEntity.data) {
                        my_library_fragment.libraryEntities?.remove(entity)
                        found = true
                        // Leaving the loop right after remove means the iterator is not advanced
                        // after the list has changed.
                        break
                    }
                }
                // Nothing changes when the deleted entity is not in the list
                if (!found) return

                // An empty list, or fewer than 10 items while a model is loaded, starts a full
                // reload so the screen does not stay short. For example, 9 items left causes a
                // refresh, while 10 do not.
                if (my_library_fragment.libraryEntities.isNullOrEmpty()) {
                    my_library_fragment.refreshFeed()
                } else if (my_library_fragment.libraryEntities!!.size < 10) {
                    if (my_library_fragment.libraryModel != null) {
                        my_library_fragment.refreshFeed()
                    }
                }

                my_library_fragment.libraryModel?.let {
                    it.libraryCount = it.libraryCount - 1
                }
                my_library_fragment.adapter?.notifyDataSetChanged()
            }
        } catch (_: Exception) {

        }
    }

    private fun refreshLibraryView() {
        playRevealTransition()
        setupLibraryList()
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {
    }

    /**
     * Does work only while tagsBuilt is false. It hides every chip whose tag differs from the
     * given value, marks and recolours the matching chip, and stores the value as both this
     * fragment's filter and the app-wide last selected tag. It then puts a clear chip in front of
     * them.
     */
    private fun selectTab(tag: String, toRefresh: Boolean) {
        val tagContainer: LinearLayout = binding.actionLayout

        if (!tagsBuilt) {
            for (tagLayout in tagContainer.children) {

                // Chip views carry their tabValue as the view tag, set in renderTabs.
                if (tag != tagLayout.tag) {
                    tagLayout.hide()
                    continue
                }

                tagLayout.isSelected = true
                this.selectedTag = tag
                RadioLyApplication.lastSelectedTag = tag
                context?.let { ctx ->
                    val title: TextView? = tagLayout.findViewById(R.id.tag_title)
                    title?.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.dark_900
                        )
                    )
                }

                // With toRefresh set, the feed reloads using the new selectedTag.
                if (toRefresh) {
                    refreshFeed()
                }
            }

            // Prepend a chip that clears the selected filter
            if (tagContainer.childCount > 0) {
                // The clear chip reuses the tag layout with its text hidden and no background, so
                // only the cross icon shows.
                var tagViewBinding: TagViewBinding? = null
                context?.let { ctx ->
                    val inflater = LayoutInflater.from(ctx)
                    tagViewBinding = TagViewBinding.inflateView(inflater, null, false)
                }
                tagViewBinding?.let { binding ->
                    binding.tagText?.let {
                        it.hide()
                    }
                    binding.root.background = null
                    binding.imgCross?.let { v ->
                        v.show()
                        // Clearing resets the filter here and in the app-wide field, removes this
                        // chip, reloads the feed, and rechecks the download tab, which renders the
                        // chips again.
                        v.setOnClickListener {
                            tagsBuilt = false
                            tagContainer.removeView(binding.root)
                            selectedTag = ""
                            RadioLyApplication.lastSelectedTag = ""
                            refreshFeed()
                            fetchDownloadFeed()
                        }
                    }
                    binding.root?.let { clearChip ->
                        tagContainer.addView(clearChip, 0)
                    }
                }
            }
        }
    }

    /**
     * The header is observed with the activity as lifecycle owner, so the observer lasts as long
     * as the activity and not just the view.
     */
    private fun observeLibraryHeader() {
        genericViewModel.fetchLibraryHeader().observe(requireActivity()) { model ->
            renderHeader(this, model)
        }
    }

    /**
     * Goes through each header result in order. A "personalised_reco" result shows a horizontal
     * recommendation list, and a "banner" result starts the banner slider. Both checks ignore
     * case, and results of other types are skipped. A null or empty result hides the reco list,
     * the slider and the footer.
     */
    private fun renderHeader(libraryFragment: MyLibraryFragment, model: LibraryHeaderModel?) {
        val resultList = model?.result

        if (!resultList.isNullOrEmpty()) {
            for (result in resultList) {
                // This branch is also skipped when the binding has no personalisedReco view.
                if (result.type.equals("personalised_reco", ignoreCase = true)
                    && libraryFragment.binding.personalisedReco != null
                ) {

                    // show banner title and list
                    libraryFragment.binding.personalisedReco.show()
                    libraryFragment.binding.libraryFooter.show()

                    // The module name from the result is used as the subtitle, with a string
                    // resource as the fallback.
                    libraryFragment.binding.subtitleText.text =
                        result.moduleName ?: libraryFragment.requireContext().resources.getString(
                            R.string.str_based_on_interest
                        )

                    libraryFragment.binding.libraryList.layoutManager =
                        LinearLayoutManager(libraryFragment.requireContext(), RecyclerView.HORIZONTAL, false)

                    val adapter = RecoBooksAdapter(
                        result.entities,
                        ::openRecoDeeplink
                    )
                    libraryFragment.binding.libraryList.adapter = adapter

                    // The reco header always uses this fixed colour, with the dark grey fallback
                    // as the start of the fade.
                    libraryFragment.setGradientBackground("#a40d50", null)

                } else if (result.type.equals("banner", ignoreCase = true) && libraryFragment.binding.sliderView != null) {

                    libraryFragment.binding.sliderView.show()
                    libraryFragment.binding.libraryFooter.show()
                    // A new Timer is made for each banner result and kept in bannerTimer so that
                    // onDestroyView can cancel it.
                    libraryFragment.bannerTimer = Timer()

                    libraryFragment.binding.sliderView.bindBanners(
                        context,
                        result.entities,
                        "library",
                        libraryFragment.bannerTimer!!,
                        { deeplink -> openDeeplink(deeplink as String?) },
                        { position ->
                            if (libraryFragment.binding.sliderView != null) {
                                // The slider position is wrapped onto the banner list. For
                                // example, position 7 with 3 banners gives 1, which fades from
                                // banner 0's colour to banner 1's. Position 0 has no previous
                                // banner, so the fade starts from dark grey.
                                val actualPosition = (position as Int) % (result.entities?.size ?: 0)
                                if (actualPosition in 0..(result.entities?.size ?: 0)) {
                                    if (actualPosition == 0) {
                                        libraryFragment.setGradientBackground(
                                            result.entities?.get(actualPosition)?.bannerHexColor, null
                                        )
                                    } else {
                                        libraryFragment.setGradientBackground(
                                            result.entities?.get(actualPosition)?.bannerHexColor,
                                            result.entities?.get(actualPosition - 1)?.bannerHexColor
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }
        } else {
            libraryFragment.binding.personalisedReco?.hide()
            libraryFragment.binding.libraryFooter?.hide()
            libraryFragment.binding.sliderView?.hide()
        }
    }

    /**
     * Posts a CheckoutEvent for a non-empty deeplink, tagged with a "banner" custom event; null or
     * empty deeplinks are ignored.
     */
    private fun openDeeplink(deeplink: String?) {
        if (!TextUtils.isEmpty(deeplink)) {
            val coe = CheckoutEvent(deeplink ?: return)
            coe.customEvent = DeeplinkCustomEventModel(
                "banner", "",
                "", "", ""
            )
            EventBus.getDefault().post(coe)
        }
    }

    /**
     * Used by the recommendation list. It posts the same "banner"-tagged CheckoutEvent as
     * openDeeplink.
     */
    private fun openRecoDeeplink(deeplink: String?) {
        if (!TextUtils.isEmpty(deeplink)) {
            val coe = CheckoutEvent(deeplink ?: return)
            coe.customEvent = DeeplinkCustomEventModel(
                "banner", "",
                "", "", ""
            )
            EventBus.getDefault().post(coe)
        }
    }

    /**
     * Sets the toolbar for the current login and network state. Logged-in users get the title, the
     * menu and a profile fetch. Guests get a login prompt when online, or no toolbar when offline.
     */
    private fun updateLoginState() {
        binding.toolbarParent.show()
        // UI for logged-in users
        if (CommonLib.isLoggedIn()) {
            binding.tvLoggedOutUser.hide()
            binding.myLibraryTitleText.show()
            binding.libraryMenu.show()

            userViewModel.fetchUserProfile(CommonLib.getUserId(), true, "max")
                .observe(
                    viewLifecycleOwner
                ) { model -> showUserProfile(this@MyLibraryFragment, model as UserModelWrapper) }

            // The menu is shown first and then hidden again when the device is offline.
            val isConnected = NetworkStatus.get(requireContext()).isConnected()
            if (!isConnected) {
                binding.libraryMenu.hide()
            }
        }
        // UI for guest users
        else {
            val isConnected = NetworkStatus.get(requireContext()).isConnected()
            if (isConnected) {
                binding.tvLoggedOutUser.show()
                binding.myLibraryTitleText.hide()
            } else {
                binding.toolbarParent.hide()
            }
            binding.libraryMenu.hide()
            binding.tvLoggedOutUser.setOnClickListener { v: View -> onLoginClicked(this, v) }
        }
        // When offline, the title is hidden whichever branch ran above.
        val isConnectedValue = NetworkStatus.get(requireContext()).isConnected()
        if (!isConnectedValue) {
            binding.myLibraryTitleText.hide()
        }
    }

    /**
     * Uses only the first profile in the result; an empty result leaves the header unchanged. It
     * toggles the VIP badge, makes the avatar open the profile, and loads the avatar and tier
     * badge with Glide.
     */
    private fun showUserProfile(fragment: MyLibraryFragment, model: UserModelWrapper) {
        if (model.getResult().size > 0) {
            fragment.userModel = model.getResult()[0]
            fragment.userModel?.let {
                if (it.isVip) {
                    binding.vipBadge.show()
                } else {
                    binding.vipBadge.hide()
                }

                binding.userProfileImage.show()
                binding.authorImgLayout.show()
                binding.userProfileImage.setOnClickListener { v: View -> openProfileFragment(v) }

                Glide.with(fragment.requireContext()).load(fragment.userModel?.imageUrl)
                    .into(binding.userProfileImage)

                Glide.with(fragment.requireContext()).load(fragment.userModel?.authorTierBadgeUrl)
                    .into(binding.coverImage)
            }

        }
    }

    /**
     * Posts a LabelledValueDetails event for the current user with "my_library" as its source
     * label.
     */
    fun openProfileFragment(v: View?) {
        val labelledEvent = LabelledValueDetails(CommonLib.getUserId(), null, "my_library")
        EventBus.getDefault().post(labelledEvent)
    }

    private fun onLoginClicked(fragment: MyLibraryFragment, v: View) {
        CommonLib.launchLogin(
            fragment.sessionUseCase,
            fragment.requireActivity(),
            FeedActivity.currentTab,
            "library",
            true,
            "library",
            "my_library"
        )
    }

    /**
     * Shows a loaded feed. It sets whether the tag bar is visible, fills tabList once from the
     * response, and then either builds the list adapter over libraryEntities or shows the empty
     * state.
     */
    private fun applyFeed(libraryModelResponse: LibraryFeedModel) {

        val postModel = TopSourceModel().apply {
            screenName = "My Library"
            moduleName = libraryModelResponse.moduleName ?: ""
            moduleId = libraryModelResponse.moduleId ?: ""
            modulePosition = libraryModelResponse.modulePosition ?: ""
            algoName = libraryModelResponse.algoName ?: ""
        }


        // Offline feeds never show the tag bar; online feeds show it only when there are tabs and
        // the user is logged in.
        if (libraryModelResponse.isOfllineFeed) {
            binding.tagsContainer.hide()
        } else {
            if (!tabList.isNullOrEmpty() && CommonLib.isLoggedIn()) {
                binding.tagsContainer.show()
            }
        }

        // Tabs are taken from the first response that has them; later responses keep the existing
        // list. fetchDownloadFeed then decides whether the download tab stays.
        if (tabList.isEmpty()) {
            libraryModelResponse.tabList?.let { tabList = it }
            fetchDownloadFeed()
        }
        binding.toolbarParent.show()

        // An offline feed with no items hides the list, the title and the toolbar, and stops here
        // without building an adapter.
        if (libraryModelResponse.isOfllineFeed && libraryModelResponse.models.isEmpty()) {
            binding.rvLibary.visibility = View.GONE
            binding.myLibraryTitleText.hide()
            binding.toolbarParent.hide()
            return
        }

        if (libraryModelResponse.isOfllineFeed && CommonLib.isLoggedIn()) {
            binding.myLibraryTitleText.show()
        }

        binding.emptyLibrary.hide()
        binding.rvLibary.hide()

        // libraryEntities is set in onFeedLoaded before this runs, so it holds the filtered items
        // of this response.
        if (!libraryEntities.isNullOrEmpty()) {
            binding.emptyLibrary.hide()
            binding.rvLibary.show()
            binding.rvLibary.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            adapter = LibraryAdapter(
                requireActivity(),
                libraryEntities,
                userViewModel,
                libraryModelResponse.tabConfig,
                libraryModelResponse.popularAnimationUrl,
                exploreViewModel,
                libraryModelResponse.libraryCount,
                sessionUseCase,
                false,
                postModel
            )
            binding.rvLibary.adapter = adapter
            binding.rvLibary.removeOnScrollListener(scrollListener)
            binding.rvLibary.addOnScrollListener(scrollListener)

            if (libraryEntities!!.isEmpty()) adapter?.setShowFooter(true)

        } else {
            // The empty-library view only appears when online, and its button posts
            // GoToExploreEvent. When offline, both the list and the empty view stay hidden.
            val isConnected = NetworkStatus.get(requireContext()).isConnected()
            if (isConnected) {
                binding.emptyLibrary.show()
                binding.rvLibary.hide()

                binding.toolbarInclude.loginButton.setOnClickListener{
                    EventBus.getDefault().post(GoToExploreEvent(true, true))
                }
            }
        }
    }

    /**
     * Loads the first page of the "download" feed. If it has no items, the tab whose title
     * contains "download" is dropped from tabList; renderTabs then runs in either case.
     */
    private fun fetchDownloadFeed() {
        var downloadTab: LibraryContentFilterModel? = null
        try {
            // first throws when no title matches, which leaves downloadTab null so the remove
            // below changes nothing.
            downloadTab = tabList.first { it.tabTitle.contains("download", ignoreCase = true) }
        } catch (_: Exception) {
        }
        genericViewModel.fetchRecentBooks(0, "download").observe(viewLifecycleOwner)
        { model ->
            if (model!!.models.isNullOrEmpty()) {
                tabList.remove(downloadTab)
            }
            renderTabs()
        }
    }

    /**
     * Shows the tag bar only for a logged-in user with tabs. It then either resets the existing
     * chips or rebuilds them from tabList.
     */
    private fun renderTabs() {
        binding.tagsContainer.hide()
        if ((!tabList.isNullOrEmpty() && CommonLib.isLoggedIn())) {
            binding.tagsContainer.show()
        }

        val tabContainer = binding.actionLayout

        // With more than five chips present, the chips are kept and only reset: all are shown
        // again, unselected, with the default text colour.
        if (tabContainer.childCount > 5) {
            for (tagLayout in tabContainer.children) {
                tagLayout.show()
                val title = tagLayout.findViewById<TextView?>(R.id.tag_title)
                title?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text500
                    )
                )
                tagLayout.isSelected = false
            }
            return
        }

        // Rebuilding inflates one chip per tab, with the tab title as text and the tabValue as the
        // view tag that selectTab matches on.
        tabContainer.removeAllViews()
        for (tabModel in tabList) {
            val inflater = LayoutInflater.from(requireContext())
            val tagViewBinding = TagViewBinding.inflateView(inflater, null, false)
            tagViewBinding.tagText?.text = tabModel.tabTitle
            tagViewBinding.root.tag = tabModel.tabValue
            // After the first tap, selectTab runs and tagsBuilt becomes true, so further taps do
            // nothing until the filter is cleared or the chips are rendered again.
            tagViewBinding.tagText?.setOnClickListener {
                selectTab(tabModel.tabValue, true)
                tagsBuilt = true

            }
            tabContainer.addView(tagViewBinding.root)
        }
        // Freshly built chips start unlocked, so the next tap can select a filter.
        tagsBuilt = false
    }

    /**
     * Fades the content layout in as the app bar collapses. Alpha is the absolute offset divided
     * by the total scroll range; for example, an offset of -150 with a range of 300 gives 0.5, and
     * a fully collapsed bar gives 1.0.
     */
    private fun onAppBarOffset(
        my_library_fragment: MyLibraryFragment,
        appBarLayout: AppBarLayout?,
        offset: Int
    ) {

        if (appBarLayout != null) {
            val percentage = (abs(offset).toFloat() / appBarLayout.totalScrollRange)
            my_library_fragment.binding.contentLayout.alpha = percentage
        }
    }

    /**
     * The pair from tabsLiveData holds a story list first and a TopSourceModel second; both are
     * cast and passed to handleTopSourceStories.
     */
    private fun onMediaSourceReady(
        my_library_fragment: MyLibraryFragment,
        mediaSourceList: Pair<*, *>
    ) {
        val exploreModel = mediaSourceList.second as TopSourceModel
        my_library_fragment.handleTopSourceStories(mediaSourceList.first as List<StoryModel>, exploreModel)
    }

    /**
     * Animates the root coordinator to visible over 600 ms.
     */
    fun playRevealTransition() {
        val transition: Transition = androidx.transition.AutoTransition().apply {
            setDuration(600)
            addTarget(binding.rootCoordinator)
        }
        val parent = binding.rootCoordinator.parent as ViewGroup
        // The delayed transition must begin before the visibility change so that TransitionManager
        // records the start state and animates to the new one.
        TransitionManager.beginDelayedTransition(parent, transition)
        binding.rootCoordinator.visibility = View.VISIBLE
    }

    /**
     * The header values are not used here; an update only replays the reveal animation.
     */
    override fun onHeaderUpdated(
        animationUrl: String?,
        greetingTxt: String?,
        weeklyReadingHours: Int?,
        numberOfBooks: Int?,
        replacementImage: String?
    ) {
        playRevealTransition()
    }

    fun onTabReselected() {
        binding.rvLibary.scrollToPosition(0)
    }

    /**
     * Posts a ShowMessageEvent, then loads the first page after 500 ms. Exceptions are reported to
     * Crashlytics instead of being thrown.
     */
    fun refreshFeed() {
        try {
            EventBus.getDefault().post(ShowMessageEvent())
            this.let {
                // Handler() with no argument binds to the looper of the calling thread.
                Handler().postDelayed({
                    refreshFeedDelayed(it)
                }, 500)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(FragmentTransactionException("refresh feed my_library_fragment", ex))
        }
    }

    /**
     * Requests page 0 for the current selectedTag and passes the result to onFeedLoaded.
     */
    private fun refreshFeedDelayed(fragment: MyLibraryFragment?) {
        try {
            fragment?.let {
                // When the delay ends after the view has been destroyed, nothing is requested,
                // because viewLifecycleOwner is only usable while a view exists.
                if (it.view != null) {
                    genericViewModel.fetchRecentBooks(0, it.selectedTag)
                        .observe(it.viewLifecycleOwner) { model: LibraryFeedModel? ->
                            onFeedLoaded(
                                fragment,
                                model
                            )
                        }
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(FragmentTransactionException("refresh feed my_library_fragment", ex))
        }
    }

    /**
     * Stores a newly loaded feed and pushes it to the UI. A null model only posts
     * ScreenOpenedEvent and clears the loading flag.
     */
    private fun onFeedLoaded(fragment: MyLibraryFragment, model: LibraryFeedModel?) {
        EventBus.getDefault().post(ScreenOpenedEvent())

        fragment.isLoadingMore = false
        model?.let {
            // Shows are filtered out before the model is cached, so libraryModel, libraryEntities
            // and the saved list all leave them out.
            it.models = it.models.filterOutShows()
            println(it.models)
            fragment.libraryModel = it

            if (it.tabConfig != null) {
                fragment.tabConfig = it.tabConfig
            }

            fragment.headerListener?.onHeaderUpdated(
                fragment.libraryModel?.animationUrl,
                fragment.libraryModel?.greetingText,
                fragment.libraryModel?.weeklyReadingHours,
                fragment.libraryModel?.libraryCount,
                fragment.libraryModel?.replacementImage
            )

            fragment.libraryEntities = it.models as ArrayList<BaseEntity<*>>

            // A copy of the list is saved, so later appends to libraryEntities do not change what
            // the view model received.
            fragment.genericViewModel.saveLibraryList(ArrayList(fragment.libraryModel!!.models))

            // When the app-wide last tag differs from this fragment's tag, the tag is adopted and
            // the chip is selected 400 ms later without another reload. tagsBuilt is set to true
            // after selectTab has run.
            RadioLyApplication.lastSelectedTag?.let { lastSelectedTag ->
                if (lastSelectedTag != "") {
                    if (fragment.selectedTag != RadioLyApplication.lastSelectedTag.toString()) {

                        fragment.selectedTag = RadioLyApplication.lastSelectedTag.toString()

                        fragment.tagsBuilt = false
                        Handler().postDelayed({
                            fragment.selectTab(fragment.selectedTag, false)
                            fragment.tagsBuilt = true
                        }, 400)
                    }
                }
            }
            // applyFeed runs last because it reads libraryEntities and the model fields set above.
            fragment.applyFeed(it)
        }

    }

    /**
     * feedActivity stays null when the host is not a FeedActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FeedActivity) {
            feedActivity = context
        }
    }

    /**
     * Sets up the shared view models and, for guests, shows the login prompt dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // sourceName is set before super.onCreate runs.
        sourceName = "56"
        super.onCreate(savedInstanceState)
        // These view models are scoped to the host activity, so other fragments of the same
        // activity share these instances.
        userViewModel = ViewModelProviders.of(activity).get(SearchViewModel::class.java)
        exploreViewModel = ViewModelProviders.of(activity).get(ExploreViewModel::class.java)
        genericViewModel = ViewModelProviders.of(activity).get(LibraryViewModel::class.java)
        handler = Handler(Looper.getMainLooper())
        try {
            // Any failure while showing the prompt, such as a state-loss error from the fragment
            // manager, is swallowed.
            if (!CommonLib.isLoggedIn()) {
                AccountPromptFragment.newInstance("mode_login", true)
                    .show(requireActivity().supportFragmentManager, null)
            }
        } catch (_: Exception) {

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call. Later calls reuse the cached root and its binding.
        if (rootView == null) {
            _binding = MyLibraryFragmentBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        // A new performance trace starts on each view creation and is stopped in onResume.
        startTrace()
        return rootView
    }

    private fun startTrace() {
        screenTrace = FirebasePerformance.getInstance().newTrace("MyLibraryFragment")
        screenTrace?.start()
    }

    /**
     * Cancelling the banner Timer stops the slider from firing callbacks after the view is gone.
     */
    override fun onDestroyView() {
        try {
            bannerTimer?.cancel()
        } catch (_: Exception) {
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Sets the activity's status bar to transparent when leaving this screen.
        requireActivity().window.statusBarColor = resources.getColor(android.R.color.transparent)
    }

    override fun onResume() {
        super.onResume()
        // Ends the trace that onCreateView started, so it measures view creation through resume.
        screenTrace?.stop()
        updateLoginState()
        refreshLibraryView()
    }

    /**
     * Sets up the view: reveals and loads the list, requests the header if it is not already
     * shown, sizes the list padding, and wires the menu, app bar and tab listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().post(ScreenOpenedEvent())

        feedActivity?.bottomNavigation?.show()

        refreshLibraryView()
        // The header is requested only when neither the reco list nor the slider is visible, so a
        // reused root view that already shows a header does not request it again.
        if (binding.personalisedReco != null) {
            if (binding.personalisedReco.visibility != View.VISIBLE) {
                if (binding.sliderView != null && binding.sliderView.visibility != View.VISIBLE) {
                    observeLibraryHeader()
                }
            }
        }
        // The bottom padding keeps the last rows above the bottom bar: 45 dp when the bar is
        // extended, otherwise 40 dp. This line expects feedActivity to have been set in onAttach.
        val bottomNavHeight = if (feedActivity!!.hasExtendedBottomBar())
            CommonLib.dpToPx(45f).toInt()
        else {
            CommonLib.dpToPx(40f).toInt()
        }

        binding.rvLibary.setPadding(0, listPaddingTop, 0, bottomNavHeight)
        if (!CommonLib.isLoggedIn()) {
            binding.libraryMenu.hide()
        } else {
            binding.libraryMenu.show()
        }

        binding.libraryMenu.setOnClickListener { v: View ->
            onMenuClicked(this, v)
        }

        // Collapsing the app bar feeds onAppBarOffset, which sets the content layout's alpha.
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
                onAppBarOffset(
                    this,
                    appBarLayout,
                    verticalOffset
                )
            }
        )
        // Each tabsLiveData value is expected to be a Pair and is passed to onMediaSourceReady.
        exploreViewModel.tabsLiveData.observe(viewLifecycleOwner) { mediaSourceList ->
            onMediaSourceReady(
                this,
                mediaSourceList as Pair<*, *>
            )
        }

    }

    /**
     * Posts OpenLibraryMenuDialog with this fragment's library view model and session use case.
     */
    private fun onMenuClicked(myLibraryFragment: MyLibraryFragment, v: View) {
        EventBus.getDefault().post(
            OpenLibraryMenuDialog(
                myLibraryFragment.genericViewModel,
                myLibraryFragment.sessionUseCase
            )
        )
    }

    companion object {}
}
