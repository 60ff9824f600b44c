/*
 * Measures how long the user stays on each screen of the host activity and logs each stay through
 * AnalyticsTracker. Each back-stack change closes the running interaction and opens one for the
 * fragment that FeedActivity reports as current. When the whole app goes to the background, an
 * "app_minimized" interaction replaces the screen one. It stays active until
 * endBackgroundInteraction logs it and resumes screen tracking. Stays of about one second or less
 * are never logged.
 */
package com.prinelix.novel.app.instrumentation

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
import com.prinelix.novel.app.mobile.ui.ModuleDetailsFragmentRevamp
import com.prinelix.novel.app.mobile.ui.ExploreFragment
import com.prinelix.novel.app.mobile.ui.RatingFragment
import com.prinelix.novel.app.mobile.ui.ReviewsFragment
import com.prinelix.novel.app.mobile.ui.SearchFragment
import com.prinelix.novel.app.mobile.ui.SearchDiscoveryFragment
import com.prinelix.novel.app.mobile.ui.SettingsFragment
import com.prinelix.novel.app.mobile.ui.MyLibraryFragment
import com.prinelix.novel.app.mobile.ui.UserProfileFragment
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import java.lang.ref.WeakReference
import java.util.UUID
import analytics.InteractionDataModel

class TimeSpentAnalysisInstrument(private val activity: FragmentActivity) : LifecycleObserver {
    private var fragmentManager : FragmentManager = activity.supportFragmentManager
    /**
     * Set by the inject call in init; it must be injected before any interaction is saved.
     */
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    private var backStackCount = 0
    /**
     * Enter timestamp of the last interaction that was actually logged.
     */
    private var lastSentTime: Long = -1

    /**
     * Held weakly so the tracker does not keep a fragment alive. Clearing it after a flush stops
     * the same screen interaction from being logged twice.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private var currentInteraction: InteractionDataModel? = null
    /**
     * True while an interaction started by beginInteraction is running. While true, flushing logs
     * it no matter what fragmentRef holds.
     */
    private var interactionActive = false

    init{
        RadioLyApplication.instance.appComponent.inject(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Close the running interaction and start one for the fragment now on screen
        fragmentManager.addOnBackStackChangedListener {
            flushInteraction()
            trackCurrentFragment()
        }
    }


    /**
     * Registered on ProcessLifecycleOwner, so ON_STOP fires when the whole app leaves the
     * foreground, not when a single activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun createAppBackgroundInteraction() {
        beginInteraction("app_minimized")
    }

    private fun trackCurrentFragment() {
        val newStackSize = fragmentManager.backStackEntryCount
        val newFragment = findHostFragment(activity)

        newFragment?.let { freshFragment ->
            createInteraction(freshFragment)
            fragmentRef = WeakReference(freshFragment)
        }

        backStackCount = newStackSize
    }

    private fun findHostFragment(host: FragmentActivity): Fragment? {
        // Other hosts yield null, so no new interaction is created and fragmentRef is left
        // unchanged.
        return if (host is FeedActivity) {
            host.currentFragment
        } else {
            null
        }
    }

    private fun createInteraction(fragment: Fragment) {
        var objectType = ""
        var objectId = ""
        var bookId: String? = null
        // The branches are checked in order. Only the book detail and user profile branches set an
        // object type and id; every other screen logs empty strings.
        val screenName = when (fragment) {
            is ExploreFragment -> { "novel_tab" }
            is BookDetailFragment ->
            {
                objectId = fragment.bookId.toString();
                objectType = "book"
                bookId = fragment.bookId;
                "book_detail"
            }
            is ReviewsFragment -> { if(fragment.bookModel != null) "novel_all_reviews" else "shows_all_reviews" }
            is RatingFragment -> { if(fragment.book != null) "novels_full_rating_screen" else "full_rating_screen" }
            is ModuleDetailsFragmentRevamp -> { "novel_more_screen" }
            is SearchDiscoveryFragment ->
            {
                if(fragment.sourceId == "novels") "search_novel" else "search"
            }
            is MyLibraryFragment -> { "my_library" }
            is UserProfileFragment -> {
                try {
                    // A failure here is ignored: objectId stays empty while objectType is still
                    // "user".
                    fragment.getUserId()?.let { objectId = it }
                } catch (e: Exception) {}
                objectType = "user"
                "user_profile"
            }
            is SettingsFragment ->  { "search" }
            is SearchFragment ->  { "search_results" }
            else -> { "unknown" }
        }

        // exitTs starts at -1 and is filled in only when the interaction is saved.
        currentInteraction = InteractionDataModel(
            UUID.randomUUID().toString(),
            objectType,
            objectId,
            System.currentTimeMillis(),
            -1,
            screenName,
            bookId
        )
    }

    private fun saveInteraction(interaction: InteractionDataModel?) {
        interaction?.let {
            it.exitTs = System.currentTimeMillis()
            // Durations of 1000 ms or less are dropped. For example, enter 10000 and exit 11000
            // gives 1000, which is not logged, while exit 11001 is logged.
            if (it.exitTs - it.enterTs < 1001) return
            fireBaseEventUseCase.logInteraction(it)
            lastSentTime = it.enterTs
        }
    }

    /**
     * Called before every new interaction starts. With no active background interaction and no
     * tracked fragment, nothing is logged.
     */
    private fun flushInteraction() {
        if (interactionActive) {
            saveInteraction(currentInteraction)
            return
        }

        fragmentRef?.let {
            if (it.get() != null) {
                saveInteraction(currentInteraction)
            }
            it.clear()
        }
    }

    /**
     * Closes any running interaction first, then starts a reason-tagged one with no object type or
     * id. A second call logs the previous reason-tagged interaction through the active branch.
     */
    fun beginInteraction(reasonTag: String) {
        flushInteraction()
        interactionActive = true
        currentInteraction = InteractionDataModel(
            UUID.randomUUID().toString(),
            null,
            null,
            System.currentTimeMillis(),
            -1,
            reasonTag
        )
    }

    /**
     * This does nothing unless beginInteraction ran. The flag is reset before tracking resumes, so
     * the next screen interaction follows the fragment path again.
     */
    fun endBackgroundInteraction() {
        if (interactionActive) {
            flushInteraction()
            interactionActive = false
            trackCurrentFragment()
        }
    }

    fun unregister() {
        fragmentRef?.clear()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }
}
