/*
 * Measures how long the user stays on each screen of a FeedActivity and reports visits longer than
 * one second through the injected analytics tracker. Every back stack change closes the open
 * record and starts a new one for the fragment the activity reports as current. A process stop
 * closes the record and opens a background record named by a reason tag, and resumeTracking closes
 * that record and returns to screen tracking. All methods share currentInteraction,
 * trackedFragment and inBackground, and every record reaches the tracker through logInteraction.
 */
package analytics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.ui.BookDetailFragment
import com.prinelix.novel.app.mobile.ui.ExploreFragment
import com.prinelix.novel.app.mobile.ui.MyLibraryFragment
import com.prinelix.novel.app.mobile.ui.ModuleDetailsFragmentRevamp
import com.prinelix.novel.app.mobile.ui.QuerySearchFragment
import com.prinelix.novel.app.mobile.ui.RatingFragment
import com.prinelix.novel.app.mobile.ui.ReviewsFragment
import com.prinelix.novel.app.mobile.ui.SearchDiscoveryFragment
import com.prinelix.novel.app.mobile.ui.SearchFragment
import com.prinelix.novel.app.mobile.ui.UserProfileFragment
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker as AppAnalyticsTracker
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Construction injects the tracker and registers both the process observer and the back stack
 * listener at once.
 */
class InteractionTracker(private val activity: FragmentActivity) : LifecycleObserver {
    /**
     * Set by the inject call in init before any listener can fire, and receives each record that
     * passes the one-second check.
     */
    lateinit var fireBaseEventUseCase: AppAnalyticsTracker

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * Record for the visible screen or the background period; startInteraction and pauseTracking
     * replace it, and it is left in place when no fragment is found.
     */
    private var currentInteraction: InteractionDataModel? = null
    /**
     * Weak, so a destroyed fragment can still be collected; flushInteraction treats a live
     * referent as the sign that the open screen record has not been logged yet, and clears it
     * after logging.
     */
    private var trackedFragment: WeakReference<Fragment>? = null
    private var backStackCount = 0
    /**
     * True between pauseTracking and resumeTracking; while it is set, a flush logs the background
     * record without checking trackedFragment.
     */
    private var inBackground = false
    private var lastLoggedTs = -1L

    init {
        RadioLyApplication.instance.appComponent.inject(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        fragmentManager.addOnBackStackChangedListener {
            handleBackStackChange()
        }
    }

    /**
     * The flush must come first, because startInteraction overwrites currentInteraction and the
     * previous record would otherwise be dropped without being logged.
     */
    private fun handleBackStackChange() {
        flushInteraction()
        trackCurrentFragment()
    }

    /**
     * If the activity is not a FeedActivity or has no current fragment, the old record stays and
     * trackedFragment stays cleared, so that record is not logged a second time.
     */
    private fun trackCurrentFragment() {
        val entryCount = fragmentManager.backStackEntryCount
        val fragment = findFeedFragment(activity)
        if (fragment != null) {
            startInteraction(fragment)
            trackedFragment = WeakReference(fragment)
        }
        backStackCount = entryCount
    }

    /**
     * Fires when the whole process moves to the background, not when only this activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun createAppBackgroundInteraction() {
        pauseTracking("app_minimized")
    }

    private fun findFeedFragment(activity: FragmentActivity): Fragment? {
        return if (activity is FeedActivity) {
            activity.currentFragment
        } else {
            null
        }
    }

    /**
     * Maps the fragment type to a screen name and optional entity; the first matching branch wins,
     * and unlisted types become unknown with empty ids. Only BookDetailFragment sets bookId. For
     * UserProfileFragment, a null id or an exception from getUserId leaves entityId empty.
     */
    private fun startInteraction(fragment: Fragment) {
        var entityId: String = ""
        val entityType: String
        val screenName: String
        var bookId: String? = null
        when (fragment) {
            is ExploreFragment -> {
                screenName = "novel_tab"
                entityId = ""
                entityType = ""
            }

            is BookDetailFragment -> {
                entityId = fragment.bookId.toString()
                screenName = "book_detail"
                entityType = "book"
                bookId = fragment.bookId
            }

            is ReviewsFragment -> {
                screenName = if (fragment.bookModel != null) {
                    "novel_all_reviews"
                } else {
                    "shows_all_reviews"
                }
                entityId = ""
                entityType = ""
            }

            is RatingFragment -> {
                screenName = if (fragment.book != null) {
                    "novels_full_rating_screen"
                } else {
                    "full_rating_screen"
                }
                entityId = ""
                entityType = ""
            }

            is ModuleDetailsFragmentRevamp -> {
                screenName = "novel_more_screen"
                entityId = ""
                entityType = ""
            }

            is SearchDiscoveryFragment -> {
                screenName = if (fragment.sourceId == "novels") {
                    "search_novel"
                } else {
                    "search"
                }
                entityId = ""
                entityType = ""
            }

            is MyLibraryFragment -> {
                screenName = "my_library"
                entityId = ""
                entityType = ""
            }

            is UserProfileFragment -> {
                try {
                    fragment.getUserId()?.let { entityId = it }
                } catch (ignore: Exception) {
                }
                screenName = "user_profile"
                entityType = "user"
            }

            is QuerySearchFragment -> {
                screenName = "search"
                entityId = ""
                entityType = ""
            }

            is SearchFragment -> {
                screenName = "search_results"
                entityId = ""
                entityType = ""
            }

            else -> {
                screenName = "unknown"
                entityId = ""
                entityType = ""
            }
        }

        // exitTs stays at -1 until logInteraction stamps the real exit time.
        currentInteraction = InteractionDataModel(
            instructionId = UUID.randomUUID().toString(),
            entityType = entityType,
            entityId = entityId,
            enterTs = System.currentTimeMillis(),
            exitTs = -1L,
            screenName = screenName,
            bookId = bookId
        )
    }

    /**
     * Writes the exit time onto the record itself and logs it only when the stay exceeds 1000 ms.
     * For example, entering at 5000 and leaving at 6000 gives 1000 and is dropped, while leaving
     * at 6001 is logged. A null record does nothing.
     */
    private fun logInteraction(interaction: InteractionDataModel?) {
        interaction?.let {
            it.exitTs = System.currentTimeMillis()
            val duration = it.exitTs - it.enterTs
            if (duration >= 1000L + 1) {
                fireBaseEventUseCase.trackInteraction(it)
                lastLoggedTs = it.enterTs
            }
        }
    }

    /**
     * While in the background, the background record is logged, subject to the threshold.
     * Otherwise a record is logged only while trackedFragment is live, and clearing it afterwards
     * stops a later flush from logging the same record again.
     */
    private fun flushInteraction() {
        if (inBackground) {
            logInteraction(currentInteraction)
        } else if (trackedFragment?.get() != null) {
            logInteraction(currentInteraction)
            trackedFragment?.clear()
        }
    }

    /**
     * Closes the open screen record, then opens a record with no entity whose screen name is the
     * reason tag. Calling this again while paused logs the earlier background record and starts a
     * new one.
     */
    fun pauseTracking(reasonTag: String) {
        flushInteraction()

        inBackground = true
        currentInteraction = InteractionDataModel(
            instructionId = UUID.randomUUID().toString(),
            entityType = null,
            entityId = null,
            enterTs = System.currentTimeMillis(),
            exitTs = -1L,
            screenName = reasonTag
        )
    }

    /**
     * Does nothing unless paused. The flush must run before inBackground is reset, because
     * trackedFragment has normally been cleared by the pause and only the background branch logs
     * the background record.
     */
    fun resumeTracking() {
        if (inBackground) {
            flushInteraction()
            inBackground = false
            trackCurrentFragment()
        }
    }

    /**
     * Stops ON_STOP from reaching pauseTracking and drops the fragment reference.
     */
    fun release() {
        trackedFragment?.clear()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }
}
