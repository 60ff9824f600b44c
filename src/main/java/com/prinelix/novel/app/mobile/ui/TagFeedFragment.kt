/*
 * Shows books that match a set of selected tags, with a tappable row of related tags above a pager
 * of two feeds, trending and latest. selectedTags holds tag ids, starts with the tag the screen
 * was opened for, and changes on each tag tap. Each change calls reloadFeeds, which fetches both
 * feeds for the comma-joined ids and hands the results to the pager adapter; the adapter also
 * reads the same list through SelectedTagsProvider. The root view is cached for reuse after a
 * back-stack return, while onDestroyView only drops the binding.
 */
package com.prinelix.novel.app.mobile.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.prinelix.novel.app.models.TagFeedResponseModel
import androidx.lifecycle.ViewModelProviders
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.TagFeedPagerAdapter
import com.prinelix.novel.app.mobile.ui.androidtagview.TagView
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.RelatedTagModel
import app.databinding.TagFeedFragmentBinding
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import app.events.ShowMessageEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import androidx.core.content.res.ResourcesCompat
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import androidx.databinding.DataBindingUtil

class TagFeedFragment: Fragment(), TagFeedPagerAdapter.SelectedTagsProvider {
    private var adapter: TagFeedPagerAdapter? = null
    /**
     * Kept after onDestroyView, unlike _binding, so onCreateView can hand back the same view.
     */
    private var cachedRootView: View? = null
    /**
     * The feeds of the latest reload, kept so that reloadFeeds can stop observing them before
     * replacing them.
     */
    private var popularFeedLiveData: LiveData<TagFeedResponseModel>? = null
    private var latestFeedLiveData: LiveData<TagFeedResponseModel>? = null
    private var listOfTags: ArrayList<RelatedTagModel>? = null
    private var _binding: TagFeedFragmentBinding? = null
    private var tagId: String? = ""
    /**
     * Holds tag ids, not names; the click handler never removes the last entry.
     */
    private val selectedTags = ArrayList<String>()
    /**
     * Name to id, because the click handler only knows the tapped view's text; if two tags share a
     * name, the later tag's id wins.
     */
    private val tagIdMap = HashMap<String?, String?>()
    private var source: String? = ""

    companion object {
        fun newInstance(
                tagId: String,
                listOfTags: ArrayList<RelatedTagModel>,
                source: String
        ): TagFeedFragment {
            // These keys must match the ones read back in onCreate.
            val args = Bundle()
            args.putString("tag_id", tagId)
            args.putSerializable("list_of_tags", listOfTags)
            args.putString("source", source)
            val fragment = TagFeedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var exploreViewModel: ExploreViewModel

    private fun populateTagIdMap(listOfTags: List<RelatedTagModel>) {
        listOfTags.forEach { tagIdMap[it.tagName] = it.tagId }
    }

    /**
     * Returns the list itself, not a copy, so the adapter sees each later add or remove.
     */
    override fun getSelectedTags(): List<String> {
        return selectedTags
    }

    val binding: TagFeedFragmentBinding get() = _binding!!

    lateinit var genericViewModel: LibraryViewModel

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the analytics call at the end of this method, which uses the
        // injected field.
        RadioLyApplication.instance.appComponent.injectTagFeedFragment(this)
        genericViewModel = ViewModelProviders.of(requireActivity()).get(LibraryViewModel::class.java)
        exploreViewModel = ViewModelProviders.of(requireActivity()).get(ExploreViewModel::class.java)
        tagId = this.arguments?.getString("tag_id")
        source = this.arguments?.getString("source")
        listOfTags = this.arguments?.getSerializable("list_of_tags") as ArrayList<RelatedTagModel>

        // tag_id must be present, or this throws; because onCreate runs once per instance, a view
        // reused from the cache does not add the tag again.
        selectedTags.add(tagId!!)
        fireBaseEventUseCase.logScreenOpened("tags_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //Notify UI since now we are on TagFeedFragmentBinding page
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        EventBus.getDefault().post(PlayerVisibilityEvent(false))

        // Returning the cached view after a back-stack return keeps the selected tags and pager
        // state; the binding is rebuilt on it since onDestroyView has already cleared _binding.
        cachedRootView?.let {
            _binding = DataBindingUtil.getBinding(it)
            return it
        }

        // we are using ViewBinding in this fragment
        _binding = TagFeedFragmentBinding.inflate(inflater, container, false)

        cachedRootView = binding.root
        // Return the view from ViewBinding
        return cachedRootView!!
    }

    /**
     * cachedRootView keeps the view for reuse; posting true undoes the hide done in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            if (listOfTags != null) {
                // With at most one related tag there is nothing to switch to, so the tag row is
                // hidden.
                if (listOfTags!!.size <= 1) {
                    tagContainer.visibility = View.GONE
                }
            }

            // listOfTags must be non-null here; the surrounding null checks only guard the
            // visibility and color steps.
            populateTagIdMap(listOfTags!!)

            val nameList = ArrayList<String?>()
            // One four-color array per tag, in the same order as nameList, so setTags can pair
            // them by index.
            val colorList: MutableList<IntArray> = ArrayList()
            if (listOfTags != null) {
                for (relatedTag in listOfTags!!) {
                    nameList.add(relatedTag.tagName)
                    colorList.add(
                        intArrayOf(
                            resources.getColor(R.color.LightDark5),
                            resources.getColor(R.color.LightDark5),
                            resources.getColor(R.color.text500),
                            Color.parseColor("#F3F4F4")
                        )
                    )
                }
            }
            tagContainer.setBackgroundColor(resources.getColor(R.color.dove))
            tagContainer.setBorderColor(resources.getColor(R.color.dove))
            tagContainer.setTagViewSelectable(true)
            tagContainer.setTagTypeface(
                ResourcesCompat.getFont(requireActivity(), R.font.noto_regular))
            tagContainer.setTags(nameList, colorList)


            tabLayout.setupWithViewPager(viewPager)

            // The first call creates the adapter and attaches it to viewPager, then starts both
            // feed requests.
            reloadFeeds()

            tagContainer.selectTagView(findSelectedTagIndex())
            tagContainer.setOnTagClickListener(object : TagView.OnTagClickListener {
                override fun onTagLongClick(position: Int, text: String?) {}
                override fun onTagClick(position: Int, text: String?) {
                    val abstractTagView = tagContainer.getTagView(position)
                    if (abstractTagView.getIsViewSelected()) {
                        // Removing the last id would leave nothing to query, so the tap only shows
                        // a toast. Example: with ids [5, 9], tapping the tag for 9 leaves [5] and
                        // reloads, and tapping the tag for 5 then only shows the toast.
                        if (selectedTags.size == 1) {
                            CommonLib.showToast("You need to select at least 1 tag")
                        } else {
                            tagContainer.deselectTagView(position)
                            // A name missing from tagIdMap still toggles the view and reloads, but
                            // selectedTags stays unchanged.
                            if (tagIdMap.containsKey(abstractTagView.text)) {
                                selectedTags.remove(tagIdMap[abstractTagView.text])
                            }
                            reloadFeeds()
                        }
                    } else {
                        tagContainer.selectTagView(position)
                        if (tagIdMap.containsKey(abstractTagView.text)) {
                            selectedTags.add(tagIdMap[abstractTagView.text]!!)
                        }
                        reloadFeeds()
                    }
                }

                override fun onTagCrossClick(position: Int) {}
                override fun onSelectedTagDrag(position: Int, text: String?) {}
            })

            tagIcon.setOnClickListener { handleBackClick(this@TagFeedFragment, it) }
        }
    }

    /**
     * Falls back to 0, the first tag, when no tag's id equals tagId.
     */
    private fun findSelectedTagIndex(): Int {
        var selectedIndex = 0
        // the last tag with a matching id wins
        listOfTags?.forEachIndexed { index, tag ->
            if (tag.tagId == tagId) {
                selectedIndex = index
            }
        }
        return selectedIndex
    }

    private fun reloadFeeds() {
        EventBus.getDefault().post(ShowMessageEvent())

        binding.apply {
            // Built once and reused; later reloads only push new data into it.
            if (adapter == null) {
                adapter = TagFeedPagerAdapter(
                    requireActivity(),
                    this@TagFeedFragment,
                    exploreViewModel,
                    genericViewModel,
                    this@TagFeedFragment,
                    source!!
                )
                viewPager.adapter = adapter
            }

            // Observers use the fragment as lifecycle owner and stay until removed, so the
            // previous feed is detached first; otherwise a late response for an old selection
            // could still update the adapter.
            popularFeedLiveData?.removeObservers(this@TagFeedFragment)
            (genericViewModel.fetchTagBooks(
                CommonLib.commaSeperatedList(selectedTags),
                0,
                "trending_v2"
            ) as LiveData<TagFeedResponseModel>).also { popularFeedLiveData = it }
                .observe(this@TagFeedFragment) {
                    // These lambdas use the binding captured when reloadFeeds ran, not the current
                    // _binding value.
                    adapter?.setPopularFeed(it)

                    it?.listOfShow?.let { list ->
                        adapter?.updatePopularShows(list)
                    }

                    // Both feed observers set these two views, so the response that arrives last
                    // decides whether the no-result layout or the tabs are shown.
                    if (it.noResult) {
                        tagsLayout.visibility = View.VISIBLE
                        tabLayout.visibility = View.GONE
                    } else {
                        tagsLayout.visibility = View.GONE
                        tabLayout.visibility = View.VISIBLE
                    }


                    EventBus.getDefault().post(ScreenOpenedEvent())
                }

            // Same detach-then-fetch order as the trending feed, with the latest_v2 sort and page
            // 0.
            latestFeedLiveData?.removeObservers(this@TagFeedFragment)
            (genericViewModel.fetchTagBooks(
                CommonLib.commaSeperatedList(selectedTags),
                0,
                "latest_v2"
            ) as LiveData<TagFeedResponseModel>).also { latestFeedLiveData = it }
                .observe(this@TagFeedFragment) {
                    adapter?.setNewReleasesFeed(it)

                    it?.listOfShow?.let { list ->
                        adapter?.updateNewReleases(list)
                    }

                    if (it.noResult) {
                        tagsLayout.visibility = View.VISIBLE
                        tabLayout.visibility = View.GONE
                    } else {
                        tagsLayout.visibility = View.GONE
                        tabLayout.visibility = View.VISIBLE
                    }

                    // Posted on every response of either feed, so one reload posts it twice.
                    EventBus.getDefault().post(ScreenOpenedEvent())
                }
        }
    }
}

/**
 * File-private, so it does not clash with the same-named helper in ReferralFragment.kt.
 */
private fun handleBackClick(fragment: TagFeedFragment, it: View) {
    fragment.activity?.onBackPressed()
}
