/*
 * Runs an onboarding screen that shows recommended books in a two-column grid and makes the user
 * pick at least three before moving on to the feed. When the view is created it observes book
 * preview data from the activity-scoped LibraryViewModel. populateRecommendations first lets
 * handleAdDeeplink skip the screen, and otherwise seeds the selection lists from books marked
 * selected by default and builds the adapter with those lists. The adapter calls back
 * onShowSelected, which reads the selection count to relabel and activate the continue button.
 * Continue either follows a stored referral deep link or, through openFirstChapter, saves the
 * selections, stores a fallback deep link and opens the feed.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.ExitRecommendationAdapter
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookListModel
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.TopSourceModel
import com.prinelix.novel.model.showSelection.ShowSelectionOpenException
import app.decoration.ItemSpacingDecoration
import app.databinding.NovelLikeScreenBinding
import javax.inject.Inject
import app.events.PromoToFeedActivityEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel
import app.share.show

class ShowSelectionFragment : Fragment(), ExitRecommendationAdapter.OnShowSelectedListener {
    companion object {
        /**
         * Computed once from 14dp and used both as the grid's side padding and as the spacing
         * passed to the item decoration.
         */
        private val ITEM_PADDING = CommonLib.dpToPx(14f).toInt()

        fun newInstance() =
            ShowSelectionFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    private var adapter: ExitRecommendationAdapter? = null
    /**
     * Kept in step with selectedChapterIds: default selections add one entry to each, and
     * openFirstChapter reads index 0 of both.
     */
    private var selectedBookIds = ArrayList<String>()
    private var selectedChapterIds = ArrayList<String>()
    /**
     * onShowSelected indexes this list by adapter position, so it must hold the same list the
     * adapter was built from.
     */
    private var books = ArrayList<ExitRecommendationData.ExitBookModelData?>()
    private var currentText: String = ""
    private var binding: NovelLikeScreenBinding? = null


    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    lateinit var genericViewModel: LibraryViewModel
    lateinit var userViewModel: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        RadioLyApplication.instance().appComponent().inject(this)
        // Both view models come from the activity's ViewModelProvider, so they are shared with
        // anything else scoped to the same activity.
        userViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)

        genericViewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)

        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NovelLikeScreenBinding.inflateNovelLikeScreen(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after destruction; the binding!! uses
        // elsewhere assume the view still exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // One instance is shared by the observer, which fills in the module fields, and the
            // continue click, which reads them in openFirstChapter.
            val topSourceModel = TopSourceModel()
            (genericViewModel.fetchBookPreview(
                "",
                "onb_screen"
            ) as LiveData<*>).observe(viewLifecycleOwner) {
                // A value that is not ExitRecommendationData arrives as null, which takes the
                // empty path in populateRecommendations and moves on to the feed.
                populateRecommendations(topSourceModel, this, it as? ExitRecommendationData)
            }

            emptyIcon.setOnClickListener { onBackClicked(it) }
            retryButton.setOnClickListener { onContinueClicked(this, topSourceModel, it) }
        }
    }

    /**
     * Returns true only when a non-empty deeplink was found and the feed was opened, telling the
     * caller to stop building this screen.
     */
    private fun handleAdDeeplink(novelLikes: ExitRecommendationData?): Boolean {
        val adDeeplink = novelLikes?.adDeeplink
        // Once install info has been sent, the deeplink goes to trackAppInstall, but only if an
        // install id exists. Otherwise it goes to trackInstall. Either way this runs even when the
        // deeplink is null or empty.
        if (CommonLib.hasSentInstallInfo()) {
            if (!TextUtils.isEmpty(CommonLib.getDeviceInstallId())) {
                genericViewModel.trackAppInstall(adDeeplink)
            }
        } else {
            genericViewModel.trackInstall(adDeeplink)
        }

        if (!TextUtils.isEmpty(adDeeplink)) {
            // Onboarding is marked complete before leaving, so this screen is skipped from then
            // on.
            CommonLib.markFilledPersonalDetails()
            CommonLib.markOnBoardingCompleted()

            CommonLib.openFeed(requireContext(), adDeeplink)
        }

        return !TextUtils.isEmpty(adDeeplink)
    }

    private fun populateRecommendations(
        topSourceModel: TopSourceModel,
        binding: NovelLikeScreenBinding,
        novelLikes: ExitRecommendationData?
    ) {

        if (handleAdDeeplink(novelLikes))
            return

        // A null or empty list, or a null first entry, counts as nothing to show: onboarding is
        // marked done and a PromoToFeedActivityEvent with no payload is posted.
        if (novelLikes?.books == null || novelLikes.books.isNullOrEmpty() || novelLikes.books[0] == null) {
            CommonLib.markFilledPersonalDetails()
            CommonLib.markOnBoardingCompleted()
            EventBus.getDefault()
                .post(PromoToFeedActivityEvent(null))
        } else {
            fireBaseEventUseCase.trackEvent("54")

            topSourceModel.apply {
                screenName = "onboarding_screen"
                moduleName = novelLikes.moduleName ?: ""
                modulePosition = novelLikes.modulePosition ?: ""
                moduleId = novelLikes.moduleId ?: ""
                algoName = novelLikes.algoName ?: ""
            }

            binding.apply {
                binding.contentFrame.show()
                binding.retryButton.show()

                if (!novelLikes.books.isNullOrEmpty() && novelLikes.books[0] != null) {
                    // The cast assumes the model's list is an ArrayList; a different list type
                    // would throw ClassCastException here.
                    books = novelLikes.books as ArrayList<ExitRecommendationData.ExitBookModelData?>
                    // Books selected by default must carry a bookId and firstChapterId, because
                    // the !! throws on null.
                    for (book in books) {
                        if (book != null && book.selectedByDefault) {
                            selectedBookIds.add(book.bookId!!)
                            selectedChapterIds.add(book.firstChapterId!!)
                        }
                    }


                    // The 2 matches the GridLayoutManager span count below.
                    adapter = ExitRecommendationAdapter(
                        requireActivity(),
                        novelLikes,
                        selectedBookIds,
                        selectedChapterIds,
                        this@ShowSelectionFragment,
                        2,
                        userViewModel
                    )

                    binding.likeList.apply {
                        layoutManager = GridLayoutManager(requireContext(), 2)
                        setPadding(ITEM_PADDING, 0, ITEM_PADDING, 0)
                        addItemDecoration(
                            ItemSpacingDecoration(
                                ITEM_PADDING,
                                2
                            )
                        )

                        adapter = this@ShowSelectionFragment.adapter
                    }

                    binding.loadingBar.visibility = View.GONE
                    binding.likeList.visibility = View.VISIBLE
                }

                // Records a non-fatal exception each time recommendations are shown, carrying the
                // referrer code, device and user ids, and the referring params joined to the ad
                // URI with a newline.
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        ShowSelectionOpenException(
                            AppSettings.referrerCode,
                            CommonLib.getAndroidId(),
                            CommonLib.getUid(),
                            CommonLib.getAppFlyerReferringParams() + "\n" + CommonLib.getAdUri()
                        )
                    )
            }
        }
    }

    /**
     * Button text follows the count, for example 1 selected gives "Select 2 more stories", 2 gives
     * "Select 1 more story", and 3 or more gives "CONTINUE". The activated state set at the end is
     * what onContinueClicked checks.
     */
    override fun onShowSelected(showToast: Boolean, isSelected: Boolean, pos: Int) {
        if (isSelected) {
            val extraMap = mutableMapOf<String, String>()
            // A null book or id becomes the string "null" through toString.
            extraMap["show_id"] = books[pos]?.bookId.toString()
            extraMap["screen_name"] = "novel_like_fragment"
            extraMap["book_type"] = "novel"
            extraMap["chapter_id"] = books[pos]?.firstChapterId.toString()
            extraMap["module_id"] = "onboarding_feed_screen"
            fireBaseEventUseCase.trackMapEvent("show_clicked", extraMap)
        }
        if (showToast)
            CommonLib.showToast("Cannot select more than 30 shows..")

        val selectedCount = selectedBookIds.size
        if (selectedCount >= 3)
            binding!!.retryButton.text = "CONTINUE"
        else {
            val count = 3 - selectedCount
            if (count == 1)
                binding!!.retryButton.text = "Select $count more story"
            else
                binding!!.retryButton.text = "Select $count more stories"
        }

        binding!!.retryButton.isActivated = selectedCount >= 3
    }

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }

    private fun onContinueClicked(
        binding: NovelLikeScreenBinding,
        topSourceModel: TopSourceModel,
        view: View
    ) {
        // Only onShowSelected sets isActivated, so the button stays inactive until the adapter
        // reports a selection change that brings the count to three or more.
        if (binding.retryButton.isActivated) {
            trackSelectedShows()
            val deepLinkedValue = CommonLib.getAppFlyerReferringParams()
            if (!TextUtils.isEmpty(deepLinkedValue)) {
                // JSONObject throws JSONException if the stored params are not valid JSON.
                val referringParams = JSONObject(deepLinkedValue ?: "")
                // When a deep link is stored it is opened directly, and openFirstChapter, which
                // saves the selections, is skipped.
                if (referringParams.has("deep_link_value")) {
                    val deeplinkValue = referringParams.getString("deep_link_value")
                    CommonLib.openFeed(requireContext(), deeplinkValue)

                    return
                }
            }

            openFirstChapter(topSourceModel)
        } else {
            CommonLib.showToast("Please select at least 3 shows to continue")
        }
    }

    /**
     * Collects selected books in the order of books, not in click order. With fewer than three
     * matches, no user attributes are set.
     */
    private fun trackSelectedShows() {
        val selectedBookList = mutableListOf<ExitRecommendationData.ExitBookModelData?>()
        for (book in books) {
            if (book != null && selectedBookIds.contains(book.bookId)) {
                selectedBookList.add(book)
            }
        }

        if (selectedBookList.size >= 3) {
            CommonLib.setMoEngageUserAttr(
                context,
                "show1_selected_onboarding",
                selectedBookList[0]?.bookId
            )
            CommonLib.setMoEngageUserAttr(
                context,
                "show2_selected_onboarding",
                selectedBookList[1]?.bookId
            )
            CommonLib.setMoEngageUserAttr(
                context,
                "show3_selected_onboarding",
                selectedBookList[2]?.bookId
            )
        }
    }

    private fun saveTopThreeSelections() {

        // Keeps the first three ids in list order. Because this assigns a new ArrayList, the field
        // no longer refers to the list handed to the adapter.
        if (selectedBookIds.size > 3)
            selectedBookIds = ArrayList(selectedBookIds.subList(0, 3))

        // The default separator is ", " and spaces are then removed, so ["a1", "b2"] becomes "a1,
        // b2" and then "a1,b2".
        val showsString = selectedBookIds.joinToString { it.trim() }.replace(" ", "")

        CommonLib.saveSelectedShows(showsString)

        fireBaseEventUseCase.trackDailyShowSchedule(showsString)
        fireBaseEventUseCase.trackInitialSelects(showsString)
    }

    fun openFirstChapter(topSourceModel: TopSourceModel) {


        // Saves the full selection before saveTopThreeSelections trims it to three.
        val selections = BookListModel(selectedBookIds)
        userViewModel.saveBookList(selections)

        saveTopThreeSelections()

        val referringParams = CommonLib.getBranchReferringParams().orEmpty()
        // The fallback is a JSON string built by concatenation, with its query separators written
        // as JSON unicode escapes. Its deep_link_value key is the one onContinueClicked looks up.
        // It reads index 0 of both selection lists, so at least one selection must exist.
        if (referringParams.isNotEmpty() && referringParams != null) {
            CommonLib.setAppFlyerReferringParams(referringParams)
        } else {
            // No referral deep link: open the first chapter of the first selected show
            CommonLib.setAppFlyerReferringParams(
                """{"deep_link_value":"""" +
                        "pocketnovel://open?" +
                        "entity_type\\u003dchapter" +
                        "\\u0026entity_id\\u003d${selectedBookIds[0]}" +
                        "\\u0026chapter_id\\u003d${selectedChapterIds[0]}" +
                        "\\u0026module_name\\u003d" + topSourceModel.moduleName +
                        """","top_source_value":{"screen_name":"""" +  topSourceModel.screenName + """",""" +
                        """"module_name":"""" + topSourceModel.moduleName + """",""" +
                        """"module_position":"""" + topSourceModel.modulePosition + """",""" +
                        """"module_id":"""" + topSourceModel.moduleId + """",""" +
                        """"algo_name":"""" + topSourceModel.algoName + "\"}}"
            )

        }

        AppSettings.isDebugBuild = true
        // Opens the feed with an empty link and finishes the activity, so back navigation does not
        // return to this onboarding screen.
        CommonLib.openFeed(requireContext(), "")
        activity?.finish()
    }

}
