/*
 * Shows a tabbed pager of popular-feed child fragments under a collapsing app bar whose header is
 * either a Lottie animation loaded from a URL or a fallback bitmap. newInstance writes the
 * arguments and onCreate reads them back under the same keys. onViewCreated does its work only
 * when feeds exist: it builds the tabs and adapter, wires the listeners, selects the tab whose
 * topic id matches the default tab and logs a screen_load event. App bar scrolling crossfades the
 * header image into the fragment container through updateToolbarAlpha. Sharing always uses the
 * first feed's topic.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.PopularBooksPagerAdapter
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.model.TopSourceModel
import app.databinding.PopularBookFragmentBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import app.share.ShareHelper
import app.share.isNotNull
import app.util.NetworkStatus
import app.viewmodel.ExploreViewModel
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.abs

class PopularBooksFragment : BaseFragment() {
    /**
     * Null when the "feeds" argument is absent, in which case onViewCreated sets up nothing.
     */
    private var feeds: ArrayList<PopularFeedTypeModel>? = null
    private var animationUrl: String? = null

    /**
     * Last offset applied by updateToolbarAlpha; an unchanged offset skips the alpha work unless a
     * first calculation is forced.
     */
    private var appBarOffset = 0

    /**
     * Set in onAttach only when the host is a FeedActivity; otherwise it stays null and the
     * bottom-padding step is skipped.
     */
    private var feedActivity: FeedActivity? = null

    private var screenWidth = 0
    private var imageHeight = 0

    private lateinit var popularBooksFragmentPagerAdapter: PopularBooksPagerAdapter
    private var topSource: TopSourceModel? = null

    private var _binding: PopularBookFragmentBinding? = null

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {
    }

    /**
     * Only LottieAnimationView targets are acted on; any other view passes through untouched.
     */
    private class LottieAttachListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (v is LottieAnimationView) {
                v.playAnimation()
                v.setRepeatCount(700)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (v is LottieAnimationView) {
                v.pauseAnimation()
            }
        }
    }

    private var attachListener: LottieAttachListener = LottieAttachListener()

    /**
     * Holds a topic id that findDefaultTabIndex compares with each feed; null or empty selects tab
     * 0.
     */
    private var defaultTab: String? = ""
    private var scrollTo: String? = ""
    private var fallbackImage: String? = ""
    private var source: String? = ""

    /**
     * Alpha equals the collapsed fraction. For example, a totalScrollRange of 300 with an offset
     * of -150 gives a container alpha of 0.5 and an image alpha of 0.5. Offset 0 leaves only the
     * image visible and full collapse leaves only the container. Any exception, such as accessing
     * the binding without a view, is swallowed.
     */
    fun updateToolbarAlpha(appbar: AppBarLayout?, offset: Int, firstCalculation: Boolean) {
        if (appbar != null && (appBarOffset != offset || firstCalculation)) {
            appBarOffset = offset
            try {
                val offsetAbs = abs(offset)
                val totalRange = appbar.totalScrollRange
                if (offsetAbs <= 0) {
                    binding.fragmentContainer.alpha = 0f
                    binding.backgroundImage.alpha = 1f
                } else if (offsetAbs >= totalRange) {
                    binding.fragmentContainer.alpha = 1f
                    binding.backgroundImage.alpha = 0f
                } else {
                    // This branch needs 0 < offsetAbs < totalRange, so totalRange is positive here
                    // and the division is safe.
                    val alpha = offsetAbs / totalRange.toFloat()
                    binding.fragmentContainer.alpha = alpha
                    binding.backgroundImage.alpha = 1 - alpha
                }
            } catch (e: Exception) {

            }
        }
    }

    val binding: PopularBookFragmentBinding
        get() = _binding!!

    /**
     * Returns the index of the first feed whose topicId equals defaultTab. For example, topics [a,
     * b, c] with defaultTab "b" give 1. A null list, an empty defaultTab or no match all give 0.
     */
    fun findDefaultTabIndex(listOfFeed: ArrayList<PopularFeedTypeModel>?): Int {
        if (listOfFeed == null) return 0
        if (TextUtils.isEmpty(defaultTab)) return 0
        val size = listOfFeed.size
        for (i in 0 until size) {
            val each = listOfFeed[i]
            if (each.topicId == defaultTab) {
                return i
            }
        }
        return 0
    }

    fun loadHeaderAnimation(animationUrl: String?) {
        // The animation branch needs a non-null URL and a connected network. Otherwise the
        // animation view is hidden and the static image path runs.
        if (animationUrl != null && NetworkStatus.get(activity).refreshConnectivity()) {
            binding.backgroundImage.visibility = View.GONE
            // The fallback drawable covers a failed load, and the custom failure listener routes
            // errors to handleFailure.
            binding.loadingAnimation.setFallbackResource(R.drawable.offline_my_library_image_dinosaurs)
            binding.loadingAnimation.setFailureListener { handleFailure(it) }
            binding.loadingAnimation.setAnimationFromUrl(animationUrl)
            binding.loadingAnimation.playAnimation()
            // The attach listener resumes the animation whenever the view is re-attached to a
            // window and pauses it when it is detached.
            binding.loadingAnimation.addOnAttachStateChangeListener(attachListener)
        } else {
            binding.loadingAnimation.visibility = View.GONE

            screenWidth = CommonLib.getScreenWidthPixels(activity)
            // The image is 40% of the screen width, e.g. 1080 px wide gives 432 px tall.
            imageHeight = (screenWidth * 0.4).toInt()

            // These casts assume the image's parent is a CoordinatorLayout and the divider's is a
            // ConstraintLayout; they sit outside the try, so any other parent would throw.
            var lp: ViewGroup.MarginLayoutParams = binding.backgroundImage.layoutParams as CoordinatorLayout.LayoutParams

            lp.width = screenWidth
            lp.height = imageHeight
            binding.backgroundImage.layoutParams = lp


            lp = binding.dividerView.layoutParams as ConstraintLayout.LayoutParams
            screenWidth = CommonLib.getScreenWidthPixels(activity)
            // The divider is 74 dp shorter than the image. If dpToPx(74f) yields 222 px, a 1080 px
            // screen gives 432 − 222 = 210 px.
            imageHeight = (screenWidth * 0.4).toInt() - CommonLib.dpToPx(74f).toInt()
            lp.width = screenWidth
            lp.height = imageHeight
            binding.dividerView.layoutParams = lp


            try {
                var rawUrl =
                    "http://images.example/shows_leaderboard_image.webp"
                // A non-empty fallback_image argument replaces the built-in default URL.
                if (!TextUtils.isEmpty(fallbackImage)) {
                    rawUrl = fallbackImage!!
                }
                // requireActivity throws when the fragment is detached; the surrounding try
                // absorbs that. The bitmap is applied asynchronously through the binding once
                // Glide delivers it.
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(rawUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        fun setBitmap(resource: Bitmap, from: Transition<in Bitmap>?) {
                            binding.backgroundImage?.setImageBitmap(resource)
                        }

                        override fun onResourceReady(objectRef: Bitmap, from: Transition<in Bitmap>?) {
                            setBitmap(objectRef, from)
                        }

                    })
            } catch (e: Exception) {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These keys must match the ones newInstance writes. The casts are unchecked, so a wrongly
        // typed value fails here.
        feeds = arguments?.getSerializable("feeds") as ArrayList<PopularFeedTypeModel>?
        animationUrl = arguments?.getString("animation")
        defaultTab = arguments?.getString("default_tab")
        scrollTo = arguments?.getString("scroll_to")
        source = arguments?.getString("source")
        fallbackImage = arguments?.getString("fallback_image")
        topSource = arguments?.getSerializable("top_source") as TopSourceModel?
        exploreViewModel = ViewModelProvider(requireActivity()).get(ExploreViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PopularBookFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (feeds != null) {
            // The forced first calculation applies the starting alphas even though the stored
            // offset already equals the argument.
            updateToolbarAlpha(binding.appBar, appBarOffset, true)

            binding.viewPager.offscreenPageLimit = 0
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            // Tabs appear only with two or more feeds. A single feed puts its title in the header
            // instead, and an empty list hides the tabs and leaves the header untouched.
            if (feeds?.size ?: 0 > 1) {
                binding.tabLayout.visibility = View.VISIBLE
            } else {
                if (feeds?.size ?: 0 > 0) binding.headerTitle.text = feeds!![0].tabTitle
                binding.tabLayout.visibility = View.GONE
            }


            popularBooksFragmentPagerAdapter = PopularBooksPagerAdapter(
                childFragmentManager,
                feeds,
                defaultTab,
                scrollTo,
                source,
                topSource
            )
            binding.viewPager.adapter = popularBooksFragmentPagerAdapter

            // Posted on every view creation with feeds present, including re-creation from the
            // back stack.
            EventBus.getDefault().post(ScreenOpenedEvent())

            loadHeaderAnimation(animationUrl)

            binding.topContainer.setOnClickListener {
                onBackClick(it)
            }
            binding.contentContainer?.setOnClickListener {
                onBackButtonClick(it)
            }

            // Adds 48 dp of bottom padding so pager content is not covered while the host's bottom
            // navigation is visible.
            if (feedActivity?.bottomNavigation?.visibility == View.VISIBLE) {
                binding.viewPager?.setPadding(0, 0, 0, CommonLib.dpToPx(48f).toInt())
            }

            binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                updateToolbarAlpha(binding.appBar, verticalOffset, false)}
            )
            binding.actionImage.setOnClickListener {
                onShareClick(it)
            }


            try {
                // The try covers both the tab lookup and tracking. Both screen_name and
                // module_name receive the selected tab's title.
                val initialTabIndex = findDefaultTabIndex(feeds)
                //setting current item without smooth scrolling
                binding.viewPager.setCurrentItem(initialTabIndex, false)
                if (feeds.isNotNull()) {
                    val title = feeds!![initialTabIndex].tabTitle
                    trackScreenLoad(title, feeds!![initialTabIndex].tabTitle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    // Load exceptions are ignored; other throwables propagate.
    private fun handleFailure(it: Throwable) {
        try {
            throw it
        } catch (e: Exception) {
        }
    }

    private fun onBackClick(it: View) {
        activity?.onBackPressed()
    }

    private fun onBackButtonClick(it: View) {
        activity?.onBackPressed()
    }

    /**
     * LinkedHashMap keeps keys in insertion order. A null title is sent as the literal text
     * "null".
     */
    fun trackScreenLoad(title: String?, tabTitle: String?) {
        val screenLoadEventMap: MutableMap<String, String> = LinkedHashMap()
        screenLoadEventMap["screen_name"] = title ?: "null"
        screenLoadEventMap["module_name"] = tabTitle ?: "null"
        exploreViewModel.fireBaseEventUseCase.trackMapEvent("screen_load", screenLoadEventMap)

    }

    /**
     * Logged-out users get a toast and an empty feed list does nothing. Otherwise the first feed's
     * topic is shared, whichever tab is showing.
     */
    private fun onShareClick(it: View?) {
        if (CommonLib.isLoggedIn()) {
            if (feeds.isNullOrEmpty()) return
            ShareHelper.shareTopic(
                activity,
                CommonLib.getUserId(),
                feeds!![0].topicId,
                fallbackImage,
                feeds!![0].requestEntityType,
                ""
            )
        } else {
            CommonLib.showToast("Please log in to share this list")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Keys written here are read back in onCreate. The animation URL is stored as a
         * Serializable and read with getString, which works because String is Serializable.
         */
        fun newInstance(
            feeds: ArrayList<PopularFeedTypeModel>?,
            animationUrl: String?,
            defaultTab: String?,
            scrollTo: String?,
            source: String,
            fallbackImage: String?,
            topSource: TopSourceModel?
        ): PopularBooksFragment {
            val fragment = PopularBooksFragment()
            val args = Bundle()
            args.putSerializable("feeds", feeds)
            args.putSerializable("animation", animationUrl)
            args.putString("default_tab", defaultTab)
            args.putString("scroll_to", scrollTo)
            args.putString("source", source)
            args.putString("fallback_image", fallbackImage)
            args.putSerializable("top_source", topSource)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Keeps the host only when it is a FeedActivity; onViewCreated then reads its bottomNavigation
     * visibility.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FeedActivity) {
            feedActivity = context
        }
    }
}
