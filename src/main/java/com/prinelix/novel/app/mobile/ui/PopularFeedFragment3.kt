/*
 * Shows a ranked list of users for one topic in a RecyclerView, with a pull-to-refresh spinner.
 * newInstance writes the arguments and onCreate reads them back. onViewCreated observes the topic
 * details from an activity-scoped LibraryViewModel and passes each emission to populateFeed, which
 * builds the adapter from the first result's entities. onPause saves the list's scroll state and
 * onResume restores it, reattaching the adapter.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import app.databinding.PopularBooksBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import com.prinelix.novel.app.mobile.adapters.UserRankingAdapter
import com.prinelix.novel.app.models.ChartFeedUserModelWrapper
import com.prinelix.novel.app.models.UserModel
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.model.PopularFeedTypeModel
import org.greenrobot.eventbus.EventBus

class PopularFeedFragment3 : BaseFragment() {

    lateinit var genericViewModel: LibraryViewModel

    private var binding: PopularBooksBinding? = null
    /**
     * Non-null view of binding, valid only between onCreateView and onDestroyView, while binding
     * is set.
     */
    val _binding get() = binding!!
    private lateinit var popularRv: RecyclerView
    private var popularAdapter: UserRankingAdapter? = null
    private var feedItems  = ArrayList<UserModel>(0)
    private var feedTypeModel: PopularFeedTypeModel? = null
    private var feedActivity: FeedActivity? = null

    /**
     * Null until the first onPause, so the first onResume skips restoring.
     */
    private var layoutManagerState: Parcelable? = null
    private val layoutManagerStateKey = "LAYOUT_MANAGER_STATE"

    private var defaultTab: String? = ""
    private var scrollTo: String? = ""
    private var source: String? = ""


    /**
     * Pull-to-refresh does not reload data here; it only hides the spinner 1000 ms later.
     */
    private fun scheduleRefreshStop() {
        _binding.refreshLayout.postDelayed(
            {
                stopRefreshing()
            }, 1000
        )
    }

    private fun stopRefreshing() {
        // Uses a safe call, so nothing happens if the view was destroyed before the delayed call
        // runs.
        binding?.refreshLayout?.isRefreshing = false
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FeedActivity) {
            feedActivity = context
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both view models come from requireActivity(), so fragments of the same activity share
        // them. The argument keys match those written by newInstance.
        exploreViewModel = ViewModelProviders.of(requireActivity()).get(ExploreViewModel::class.java)
        genericViewModel = ViewModelProviders.of(requireActivity()).get(LibraryViewModel::class.java)
        feedTypeModel = arguments?.getSerializable("type_model") as PopularFeedTypeModel?
        defaultTab = arguments?.getString("default_tab")
        scrollTo = arguments?.getString("scroll_to")
        source = arguments?.getString("source")

        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PopularBooksBinding.inflate(inflater, container, false)
        println(savedInstanceState)
        EventBus.getDefault().post(ScreenOpenedEvent())
        popularRv = _binding.popularRv
        return _binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onPause() {
        super.onPause()
        layoutManagerState = popularRv.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a pause has saved state. Reattaching popularAdapter and making sure a
        // layout manager exists lets the saved scroll position apply to the rebuilt list.
        if (popularRv != null && layoutManagerState != null) {
            popularAdapter?.let {
                popularRv.adapter = it
            }
            if (popularRv.layoutManager == null) popularRv.layoutManager =   LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            popularRv.layoutManager?.onRestoreInstanceState(layoutManagerState)

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding.refreshLayout.setColorSchemeColors(resources.getColor(R.color.crimson500))
        _binding.refreshLayout.setOnRefreshListener {
            scheduleRefreshStop()
        }

        // With no type model, nothing is fetched and the progress bar stays visible. Observing
        // with viewLifecycleOwner ties the updates to the view's lifecycle.
        feedTypeModel?.let {
            genericViewModel.fetchTopicDetails(it.topicId!!, "user").observe(viewLifecycleOwner) {
                populateFeed(it as ChartFeedUserModelWrapper?)
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }


    companion object Factory {

        /**
         * Stores all four values under the keys onCreate reads; defaultTab, scrollTo and source
         * may be null.
         */
        fun newInstance(feedTypeModel: PopularFeedTypeModel, defaultTab: String?, scrollTo: String?, source: String?): PopularFeedFragment3 {
            val args = Bundle()
            args.putSerializable("type_model", feedTypeModel)
            args.putString("default_tab", defaultTab)
            args.putString("scroll_to", scrollTo)
            args.putString("source", source)
            return PopularFeedFragment3().apply {
                arguments = args
            }
        }


    }


    private fun populateFeed(feedList: ChartFeedUserModelWrapper?) {
        // Sets a layout manager on the first data if onResume has not already set one.
        if (popularRv.layoutManager == null) popularRv.layoutManager =  LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)


        // Goes on only when the first result has a non-empty entity list. For example, result =
        // [{entities = [u1, u2]}] gives feedItems of two users. An empty result or empty entities
        // leaves the old list and the progress bar visible.
        if (feedList?.result !=null && feedList.result.isNotEmpty() && feedList.result[0] !=null && feedList.result[0]?.entities !=null && feedList.result[0]?.entities!!.isNotEmpty()) {
            feedItems = ArrayList(feedList.result[0]?.entities!!)

            popularAdapter = UserRankingAdapter(requireActivity(), feedItems, this)
            // Builds a new adapter each time but attaches it only when the list has none yet;
            // onResume later attaches the latest one.
            if (popularRv.adapter == null) popularRv.adapter = popularAdapter
            _binding.progressBar.visibility = View.GONE
        }

    }

}
