/*
 * Runs the onboarding show search for monsoon through the app's use case. It checks that the
 * LiveData it returns ends up holding the one matching book.
 */
package com.prinelix.novel.app.shared.domain.usecases

import android.os.Looper
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.onboarding.model.OnboardingSearchResultWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding show search (SearchResultsFragment): the use case's answer reaches the LiveData
 * that the screen observes, through DefaultDataRepository, AppRepository and the server.
 */
@RunWith(AppTestRunner::class)
class ShowSearchUseCaseTest {
    /**
     * Polls for up to 10 seconds. Idling the main looper runs the tasks that deliver values to the
     * LiveData, and the short sleep lets the network thread progress. It returns null on timeout,
     * which the cast in the test turns into a failure.
     */
    private fun <T> awaitValue(live: androidx.lifecycle.LiveData<T>): T? {
        val until = System.currentTimeMillis() + 10_000
        while (live.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return live.value
    }

    @Test
    fun theBooksThatMatchReachTheScreensLiveData() {
        val live = RadioLyApplication.component().dataUseCase().searchShows("monsoon")
        val result = awaitValue(live) as OnboardingSearchResultWrapper

        assertEquals(listOf("b_monsoon"), result.stories!!.map { it.entityId })
        assertEquals("Letters in the Monsoon", result.stories!![0].showName)
    }
}
