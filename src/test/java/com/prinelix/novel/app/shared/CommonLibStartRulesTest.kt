/*
 * Exercises CommonLib's session and start rules against fresh preferences in each test: sign-in
 * and logout, guest accounts, whole days since first open, and when onboarding counts as done.
 */
package com.prinelix.novel.app.shared

import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.models.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit

/**
 * The rules that SplashActivity routes on, kept in the app's "user_pref" preferences: guest or
 * signed in, the days since the first open, and whether onboarding runs.
 */
@RunWith(AppTestRunner::class)
class CommonLibStartRulesTest {

    @Test
    fun aSignedInSessionEndsGuestModeAndLogoutKeepsTheInstallMarkers() {
        // Fresh preferences hold no session, so the app starts as a guest.
        assertTrue(CommonLib.isGuestUser())
        CommonLib.markFirstOpenRecorded()

        val user = UserModel().apply { uid = "u-42"; type = "google"; fullName = "Asha Verma"; accessToken = "t-1" }
        CommonLib.saveUserSession(user)

        assertFalse(CommonLib.isGuestUser())
        assertEquals("u-42", UserPrefs.getUid())
        // A signed-in session counts as onboarded on its own, before any onboarding step is marked
        // done.
        assertTrue(CommonLib.isOnboarded())

        CommonLib.logout()

        assertTrue(CommonLib.isGuestUser())
        assertEquals("", CommonLib.getUid())
        assertNull(CommonLib.getFirstNameOrFromFullName())
        assertFalse(CommonLib.isOnboarded())
        // Logout clears the session and the onboarded state but keeps the first-open marker that
        // was set before sign-in.
        assertTrue(CommonLib.isFirstOpenRecorded())
    }

    @Test
    fun aGuestAccountStaysAGuestAndTheFullNameGivesTheFirstName() {
        CommonLib.saveUserSession(UserModel().apply { uid = "g-1"; type = "guest"; fullName = "Ravi Kumar" })

        assertTrue(CommonLib.isGuestUser())
        // The first name is the first word of the full name.
        assertEquals("Ravi", CommonLib.getFirstNameOrFromFullName())
    }

    @Test
    fun daysSinceFirstOpenCountWholeDaysFromTheStoredEpoch() {
        // With no epoch stored, the count is 0.
        assertEquals(0L, CommonLib.getDaysSinceFirstOpen())

        CommonLib.setFirstOpenEpoch(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(47))
        // Days are whole and rounded down: 47 hours is 1.96 days, counted as 1, and the 7 × 24 + 1
        // = 169 hours below give 7.
        assertEquals(1L, CommonLib.getDaysSinceFirstOpen())

        CommonLib.setFirstOpenEpoch(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(7 * 24 + 1))
        assertEquals(7L, CommonLib.getDaysSinceFirstOpen())
    }

    @Test
    fun onboardingRunsOnlyWhenTheServerAsksForSteps() {
        // Onboarding is required only when the model carries at least one state, so null and an
        // empty list both give false.
        assertFalse(CommonLib.hasRequiredOnboardingStates(null))
        assertFalse(CommonLib.hasRequiredOnboardingStates(OnboardingStatesModel(null, arrayListOf(), null, null)))
        val steps = arrayListOf(OnboardingStatesModel.State(true, "gender_pref", null))
        assertTrue(CommonLib.hasRequiredOnboardingStates(OnboardingStatesModel(null, steps, null, null)))

        assertFalse(CommonLib.isOnboarded())
        CommonLib.markOnBoardingCompleted()
        assertTrue(CommonLib.isOnBoardingCompleted())
        assertTrue(CommonLib.isOnboarded())
    }
}
