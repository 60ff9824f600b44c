/*
 * Shows a search discovery screen with a collapsing app bar, whose header fades in and whose title
 * slides as it scrolls, above a list fed by the activity-scoped LibraryViewModel. onCreate gets
 * the view model, onCreateView inflates the binding, and onViewCreated sets the list padding,
 * wires the app bar listener, starts observing the feed and makes the search container post a
 * SearchEvent. The binding exists only between onCreateView and onDestroyView, and feedActivity
 * only between onAttach and onDetach. scrollOffset and titleLayoutParams carry state from one
 * offset callback to the next.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchFragmentBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import app.events.SearchEvent
import app.viewmodel.LibraryViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.HierarchicalFeedAdapter
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.HierarchicalFeedModelWrapper
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class SearchDiscoveryFragment : BaseFragment() {

    lateinit var genericViewModel: LibraryViewModel
    private var feedActivity: FeedActivity? = null
    private var rootView: View? = null
    private var _binding: SearchFragmentBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * A val initialised to null and never set, so openSearch always posts an empty source id.
     */
    val sourceId: String? = null
    /**
     * Last vertical offset handled; a callback repeating the same offset does nothing.
     */
    private var scrollOffset = 0
    /**
     * Title start margin at the start of the slide, in pixels; together with the 52dp delta it
     * slides the margin from 100dp down to 48dp.
     */
    private val startMarginMax = CommonLib.dpToPx(100f).toDouble()
    private val startMarginDelta = CommonLib.dpToPx(52f).toDouble()//100-48
    private var titleLayoutParams: ConstraintLayout.LayoutParams? = null
    private val topSourceModel = TopSourceModel()

    private fun setupCollapsingAppBar() {
        val gradientColors = intArrayOf(Color.parseColor("#245579"), resources.getColor(R.color.dove))
        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
        // Captured once, so the listener below keeps updating the binding that was current when it
        // was added.
        val searchBinding = binding
        searchBinding.headerContainer.background = gradient
        searchBinding.topDivider.background = ColorDrawable(resources.getColor(R.color.dove))

        // Fades the collapsed header in and slides the title as the app bar scrolls
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollOffset != verticalOffset) {
                scrollOffset = verticalOffset
                try {
                    val absOffset = abs(verticalOffset)
                    // totalScrollRange is how far the app bar can collapse; verticalOffset runs
                    // from 0 down to its negative.
                    val scrollRange = appBarLayout!!.totalScrollRange

                    // Three cases: fully expanded, collapsed past half the range, or in between,
                    // where alpha and margin are interpolated.
                    when {
                        absOffset <= 0 -> {
                            searchBinding.bottomDivider.alpha = 0f
                            searchBinding.topDivider.alpha = 0f
                            searchBinding.emptyText.alpha = 0f
                            titleLayoutParams = searchBinding.emptyText.layoutParams as ConstraintLayout.LayoutParams
                            titleLayoutParams?.marginStart = 100
                            searchBinding.emptyText.layoutParams = titleLayoutParams
                        }

                        // Integer division; with a range of 400 px, any offset of 200 px or more
                        // counts as fully faded in.
                        absOffset >= scrollRange / 2 -> {
                            searchBinding.bottomDivider.alpha = 1f
                            searchBinding.topDivider.alpha = 1f
                            searchBinding.emptyText.alpha = 1f
                            titleLayoutParams = searchBinding.emptyText.layoutParams as ConstraintLayout.LayoutParams
                            titleLayoutParams?.marginStart = CommonLib.dpToPx(48f).toInt()
                            searchBinding.emptyText.layoutParams = titleLayoutParams
                        }

                        else -> {
                            // With a range of 400 and an offset of 100, alpha is 100 / 200 = 0.5.
                            val alphaValue = absOffset.toFloat() / (scrollRange / 2)
                            searchBinding.emptyText.alpha = alphaValue
                            searchBinding.bottomDivider.alpha = alphaValue
                            searchBinding.topDivider.alpha = alphaValue

                            titleLayoutParams = searchBinding.emptyText.layoutParams as ConstraintLayout.LayoutParams
                            val currentMargin = titleLayoutParams?.marginStart
                            // Halfway through the first half of the range the margin is 100dp
                            // minus 26dp, that is 74dp in pixels.
                            val newMargin = startMarginMax - (startMarginDelta.times(absOffset) / (scrollRange / 2))
                            // Layout params are reassigned only when the whole-pixel margin
                            // changes, so not every callback requests a layout.
                            if (currentMargin!! != newMargin.toInt()) {
                                titleLayoutParams?.marginStart = newMargin.toInt()
                                searchBinding.emptyText.layoutParams = titleLayoutParams
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })
    }

    private fun openSearch(view: View) {
        EventBus.getDefault().post(SearchEvent(sourceId.orEmpty()))
        // Records the search bar tap with fixed labels for this screen.
        sessionUseCase.trackViewClickFull("", "", "search_bar", "search_bar", "search_discovery", "", "", "", "")
    }


    private fun observeFeed() {
        // Tied to viewLifecycleOwner, so observation ends with the view and begins again on each
        // onViewCreated.
        genericViewModel.fetchUserLibrary().observe(viewLifecycleOwner) { wrapper ->
            bindFeed(wrapper)
        }
    }

    private fun bindFeed(wrapper: HierarchicalFeedModelWrapper?) {
        // A null wrapper leaves the list as it is; each non-null emission builds a new layout
        // manager and adapter.
        wrapper?.run {
            binding.resultsList.layoutManager = LinearLayoutManager(requireActivity())
            binding.resultsList.adapter = HierarchicalFeedAdapter(
                listOfHierarchicalFeedModel,
                topSourceModel,
                sessionUseCase
            )
        }
    }

    /**
     * Mini player changes are ignored on this screen.
     */
    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {
    }

    fun onTabReselected() {
        // Reselecting the tab opens the search with an empty query.
        EventBus.getDefault().post(SearchEvent(""))
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // feedActivity stays null for any other host, and onViewCreated then uses zero bottom
        // padding.
        if (context is FeedActivity) {
            feedActivity = context as FeedActivity
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        // Scoped to the activity, so other fragments of the same activity get the same
        // LibraryViewModel; it is set before super.onCreate.
        genericViewModel = ViewModelProviders.of(requireActivity()).get(LibraryViewModel::class.java)
         sourceName  = "58"
        super.onCreate(savedInstanceState)
        sessionUseCase?.trackScreenOpened("search_discovery")
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Posted on every onCreateView call, including one that returns the kept view.
        EventBus.getDefault().post(ScreenOpenedEvent())
        topSourceModel.screenName = "search_discovery"
        // Reuse the view inflated on an earlier call
        if (rootView != null) {
            return rootView
        }
        _binding = SearchFragmentBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here while the fragment itself may outlive its view (as it does
        // in the back stack); the next onCreateView inflates a new view with its binding.
        _binding = null
        rootView = null
    }

    @Override
    override fun onDetach() {
        super.onDetach()
        feedActivity = null
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        feedActivity?.let {
            // Leaves 48dp at the bottom of the list when the host reports bottom navigation.
            if (it.hasBottomNavigation()) {
                binding.resultsList.setPadding(0, 0, 0, CommonLib.dpToPx(48f).toInt())
            } else {
                binding.resultsList.setPadding(0, 0, 0, 0)
            }
        } ?: binding.resultsList.setPadding(0, 0, 0, 0)

        // The offset listener is added on every new view, after which observation of the feed
        // starts.
        setupCollapsingAppBar()
        observeFeed()

        binding.searchContainer.setOnClickListener { openSearch(it) }
    }

    companion object {}

}
