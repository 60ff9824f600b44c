/*
 * Shows onboarding search results for a query and lets the user like one show from them. onCreate
 * takes the activity-scoped OnBoardingViewModel and reads the query from the arguments.
 * onViewCreated wires the three header views to go back, sets up the list, and observes
 * searchShows so the adapter refreshes whenever a wrapper arrives. Liking a show reorders the view
 * model's show list by grid span, moves the show to the end of the liked list, and pops two
 * back-stack entries.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.OnboardingSearchResultScreenBinding
import app.language.ui.SearchResultsAdapter
import com.prinelix.novel.app.onboarding.model.OnboardingSearchResultWrapper
import onboarding.OnBoardingViewModel
import app.showlike.ShowLikeListener
import com.prinelix.novel.model.ShowLikeModelEntity

class SearchResultsFragment : Fragment(), ShowLikeListener {
    private var _binding: OnboardingSearchResultScreenBinding? = null
    val binding: OnboardingSearchResultScreenBinding
        get() = _binding!!

    private var query: String? = null
    private var autoSuggested: String? = null
    private var type: String? = null
    private var queryCategoryType: String? = null

    private var searchResultsAdapter: SearchResultsAdapter? = null

    lateinit var onBoardingViewModel: OnBoardingViewModel

    companion object {
        fun newInstance() = SearchResultsFragment()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onCloseClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onClearClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * A null result, which includes anything that is not a wrapper after the cast in
     * onViewCreated, leaves the list unchanged; otherwise the whole data set is replaced and
     * redrawn.
     */
    private fun updateSearchResults(result: OnboardingSearchResultWrapper?) {
        if (result != null) {
            searchResultsAdapter?.apply {
                setEntities(result.stories as ArrayList<ShowLikeModelEntity>?)
                notifyDataSetChanged()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.resultsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL ,false )
        // The adapter is created only once, so a recreated view keeps the same adapter instance.
        // The layout manager and the adapter are set again on every new view.
        if (searchResultsAdapter == null) {
            searchResultsAdapter = SearchResultsAdapter(requireActivity(), ArrayList(0), this)
        }
        binding.resultsList.adapter = searchResultsAdapter
    }

    override fun onShowLike(showLikeModel: ShowLikeModelEntity) {
        // The span is set before indexOf, so the show is stored in the liked list with the view
        // model's current span.
        showLikeModel.gridSpan = onBoardingViewModel.getGridSpan()

        // Move a later show with the same grid span into the liked show's former position
        val existingPosition = onBoardingViewModel.getShows()?.indexOf(showLikeModel)

        // A null shows list or a show not in it (index -1) skips the reordering, but the like is
        // still recorded and the back stack still popped.
        if (existingPosition != null && existingPosition > -1) {
            onBoardingViewModel.getShows()?.removeAt(existingPosition)?.let { showLikeModelRemoved ->

                when(showLikeModelRemoved.gridSpan) {
                    3 -> {
                        var indexToBeRemoved = -1
                        // The loop keeps overwriting indexToBeRemoved, so it ends on the last
                        // matching show after the old position. For example, with [A3, B2, C3, D3]
                        // and A liked, removing A leaves [B2, C3, D3]; D at index 2 is the last
                        // span-3 entry after index 0, so it moves to index 0, giving [D3, B2, C3].
                        onBoardingViewModel.getShows()?.forEachIndexed { index, showLikeModelEntity ->
                            if (showLikeModelEntity.gridSpan== 3 && index > existingPosition) {
                                indexToBeRemoved = index
                            }
                        }

                        if (indexToBeRemoved > -1) {
                            var toBeRemovedObject = onBoardingViewModel.getShows()?.removeAt(indexToBeRemoved)

                            toBeRemovedObject?.let {
                                onBoardingViewModel.getShows()?.add(existingPosition, toBeRemovedObject)
                            }
                        }
                    }
                    2 -> {
                        var indexToBeRemoved = -1
                        // Same search as the span-3 branch, applied to span-2 entries.
                        onBoardingViewModel.getShows()?.forEachIndexed { index, showLikeModelEntity ->
                            if (showLikeModelEntity.gridSpan == 2 && index > existingPosition) {
                                indexToBeRemoved = index
                            }
                        }

                        if (indexToBeRemoved > -1) {
                            var toBeRemovedObject = onBoardingViewModel.getShows()?.removeAt(indexToBeRemoved)

                            toBeRemovedObject?.let {
                                onBoardingViewModel.getShows()?.add(existingPosition, toBeRemovedObject)
                            }
                        }
                    }
                }
            }
        }
        // Removing before adding keeps an already liked show from being listed twice and places it
        // at the end.
        onBoardingViewModel.getLikedShows()?.remove(showLikeModel)
        onBoardingViewModel.getLikedShows()?.add(showLikeModel)
        // Two entries are popped at once, which leaves both this screen and the one beneath it.
        activity?.supportFragmentManager?.popBackStackImmediate()
        activity?.supportFragmentManager?.popBackStackImmediate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBoardingViewModel = ViewModelProvider(requireActivity()).get(OnBoardingViewModel::class.java)
        query = arguments?.getString("query")
        autoSuggested = arguments?.getString("auto_suggested")
        type = arguments?.getString("type")
        queryCategoryType = arguments?.getString("query_category_type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OnboardingSearchResultScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.leftIcon.setOnClickListener { onBackClicked(it) }
        binding.messageText.setOnClickListener { onCloseClicked(it) }
        binding.rightIcon.setOnClickListener { onClearClicked(it) }
        setupRecyclerView()
        binding.messageText.text = (query)
        // The query argument has to be present because it is asserted non-null here; observing
        // with viewLifecycleOwner stops updates once the view is destroyed.
        RadioLyApplication.instance.getDataUseCase().searchShows(query!!).observe(this.viewLifecycleOwner) {
            updateSearchResults(it as? OnboardingSearchResultWrapper)
        }
    }
}
