/*
 * A ViewModel holding two in-memory lists of shows that outlive configuration changes. There are
 * no add methods, so callers change the returned lists directly.
 */
package onboarding

import androidx.lifecycle.ViewModel
import com.prinelix.novel.model.ShowLikeModelEntity

/**
 * The shows of the onboarding's selection grid and the ones the user liked, shared by the screens
 * of OnBoardingStepsActivity (SearchResultsFragment adds a liked show from a search).
 */
class OnBoardingViewModel : ViewModel() {
    /**
     * Empty at creation and filled only through the list that getShows returns.
     */
    private val shows = ArrayList<ShowLikeModelEntity>()
    /**
     * Empty at creation; callers add through getLikedShows.
     */
    private val likedShows = ArrayList<ShowLikeModelEntity>()

    /**
     * Returns the live list, never null despite the nullable type; changes made through it are
     * seen by every screen sharing this ViewModel.
     */
    fun getShows(): ArrayList<ShowLikeModelEntity>? = shows

    /**
     * Also the live list, and just as non-null, so anything added to it persists while the
     * ViewModel lives.
     */
    fun getLikedShows(): ArrayList<ShowLikeModelEntity>? = likedShows

    /** The span of a picked show in the grid (ShowLikeModelWrapper's default span count). */
    fun getGridSpan(): Int = 3
}
