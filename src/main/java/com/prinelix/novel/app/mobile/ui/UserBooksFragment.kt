/*
 * Shows the books of one user, whose UserModel arrives serialized in the arguments, as a list that
 * loads more pages while the user scrolls down. LibraryViewModel.fetchProfileBooks supplies pages:
 * page 0 fills feedModel and models, and the scroll listener uses feedModel.nextPtr to ask for the
 * next page, with -1 marking the end. The inflated root view and the loaded list are both kept in
 * fields, so a recreated view reuses the old root and rebuilds the adapter from cached data
 * instead of fetching again. The host is expected to be a FeedActivity, which is asked whether the
 * mini player is visible.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.ExploreListAdapter
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import app.databinding.OthersLibraryFragmentBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import org.greenrobot.eventbus.EventBus
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel

class UserBooksFragment : BaseFragment() {

    private var feedModel: LibraryFeedModel? = null
    private var models: ArrayList<BaseEntity<*>>? = null
    private var adapter: ExploreListAdapter? = null
    /**
     * Set when a next-page request starts and cleared only when a non-empty page arrives, so after
     * an empty or failed page it stays true and no further load starts.
     */
    var loading = false
    lateinit var genericViewModel: LibraryViewModel
    private var userModel: UserModel? = null
    private var rootView: View? = null
    private var feedActivity: FeedActivity? = null
    private var _binding: OthersLibraryFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    val binding: OthersLibraryFragmentBinding
        get() = _binding!!

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null for any other host, and onViewCreated then throws at its non-null assertion
        // on feedActivity.
        if (context is FeedActivity) {
            feedActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to the activity, so they are shared with other fragments of
        // the same activity and outlive this fragment.
        exploreViewModel = ViewModelProviders.of(activity)[ExploreViewModel::class.java]
        genericViewModel = ViewModelProviders.of(activity)[LibraryViewModel::class.java]

        // Null when newInstance was given null; onViewCreated then loads nothing.
        userModel = arguments?.getSerializable("user_model") as UserModel?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The rootView is kept across view recreation. On the return path _binding is null after
        // onDestroyView, so it is taken back from the kept root.
        if (rootView != null) {
            _binding = DataBindingUtil.getBinding(rootView!!)
            EventBus.getDefault().post(ShowMessageEvent())
            if (feedActivity?.isMiniPlayerVisible() == true) {
                binding.libraryList.setPadding(0, 0, 0, CommonLib.dpToPx(48f).toInt())
            }

            return rootView
        }
        _binding = OthersLibraryFragmentBinding.inflate(inflater, container, false)
        // emptyLayout is the layout's root view, so the whole layout is the fragment view.
        rootView = binding.emptyLayout
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            refreshLayout.setColorSchemeColors(resources.getColor(R.color.crimson500))
            // Pull to refresh reloads nothing; it only stops the spinner after a delay.
            refreshLayout.setOnRefreshListener {
                delayRefreshStop(this)
            }

            rootFrame.setOnClickListener {
                onBackClicked(it)
            }

            if (feedActivity!!.isMiniPlayerVisible()) {
                libraryList.setPadding(0, 0, 0, CommonLib.dpToPx(50f).toInt())
            }

            val model = userModel
            // Loading runs only for a user with a non-empty uid, and the title is built from
            // fullName.
            if (model != null && !TextUtils.isEmpty(model.uid)) {
                emptyText.text = model.fullName + "'s Books"
                // The first view fetches page 0; a recreated view still has feedModel and models,
                // so it takes the else branch and only rebuilds the adapter.
                if (feedModel == null || models == null) {
                    genericViewModel
                        .fetchProfileBooks(userModel?.uid ?: "", 0)
                        .observe(viewLifecycleOwner) { libraryFeedModels: LibraryFeedModel? ->
                            if (libraryFeedModels != null) {
                                feedModel = libraryFeedModels
                                // After the cast, models is the page list itself, and the same
                                // object is passed to the adapter constructor, so later appends in
                                // the scroll listener change that list.
                                models = libraryFeedModels.models as java.util.ArrayList<BaseEntity<*>>

                                models?.let {
                                    with(libraryList) {
                                        layoutManager = LinearLayoutManager(activity)
                                        setHasFixedSize(true)
                                        this@UserBooksFragment.adapter = ExploreListAdapter(activity, it, exploreViewModel)
                                        adapter = this@UserBooksFragment.adapter
                                        emptyLayout.visibility = View.VISIBLE
                                        EventBus.getDefault().post(ScreenOpenedEvent())
                                        // Removing before adding keeps the single listener
                                        // instance from being registered twice on the list.
                                        removeOnScrollListener(scrollListener)
                                        addOnScrollListener(scrollListener)
                                    }
                                }
                            }
                        }
                } else {
                    models?.let {
                        with(libraryList) {
                            layoutManager = LinearLayoutManager(activity)
                            setHasFixedSize(true)
                            this@UserBooksFragment.adapter = ExploreListAdapter(activity, it, exploreViewModel)
                            adapter = this@UserBooksFragment.adapter
                            emptyLayout.visibility = View.VISIBLE
                            EventBus.getDefault().post(ScreenOpenedEvent())
                            removeOnScrollListener(scrollListener)
                            addOnScrollListener(scrollListener)
                        }
                    }
                }
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Nothing loads before the first page arrives or once nextPtr has reached the -1
                // end marker.
                if (feedModel == null || feedModel?.nextPtr!! <= -1) return
                if (dy > 0 && !loading) {
                    // Loads when the visible rows plus the first visible position come within five
                    // of the item count; for example, 10 visible rows starting at position 25 give
                    // 10 + 25 + 5 = 40, so a list of 40 items triggers a load and one of 41 does
                    // not.
                    if ((recyclerView.layoutManager!!.childCount + (recyclerView.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition() + 5) >=
                        recyclerView.layoutManager!!.itemCount
                    ) {
                        loading = true
                        adapter?.setShowLoader(true)
                        if (feedModel!!.nextPtr != -1) {
                            // Observed with the fragment, not the view lifecycle, as owner.
                            genericViewModel
                                .fetchProfileBooks(
                                    userModel?.uid ?: "", feedModel!!.nextPtr
                                )
                                .observe(this@UserBooksFragment) { libraryFeedModel ->
                                    adapter?.setShowLoader(false)
                                    // nextPtr is copied before the empty check; a null result (a
                                    // failed call) gives the end marker, as the else branch does.
                                    feedModel?.nextPtr = libraryFeedModel?.nextPtr ?: -1

                                    if (libraryFeedModel != null && libraryFeedModel.models.isNotEmpty()) {
                                        loading = false
                                        models?.addAll(libraryFeedModel.models)
                                        adapter?.notifyDataSetChanged()
                                    } else {
                                        // An empty page also ends paging, even when the result
                                        // carried a further pointer.
                                        feedModel?.nextPtr = -1
                                    }
                                }
                        }
                    }
                }
            }
        }

    private fun delayRefreshStop(binding: OthersLibraryFragmentBinding) {
        // The lambda holds the binding passed in, which belongs to the view that started the
        // refresh.
        binding.refreshLayout.postDelayed({
            stopRefreshing(binding)
        }, 1000)
    }

    private fun stopRefreshing(binding: OthersLibraryFragmentBinding) {
        binding.refreshLayout.isRefreshing = false
    }

    private fun onBackClicked(view: View) {
        activity.onBackPressed()
    }

    companion object {
        /**
         * The key must match the one read in onCreate, and a null model is stored as is.
         */
        fun newInstance(model: UserModel?): UserBooksFragment {
            val args = Bundle()
            args.putSerializable("user_model", model)
            return UserBooksFragment().apply {
                arguments = args
            }
        }
    }
}
