/*
 * Drives phone sign-in on two screens. One is FirebasePhoneAuthActivity, whose number and OTP
 * fragments sit in login_frags_holder; the other is the wall's phone flow, reached from the
 * splash. The code the server sent is read back from OnboardingRoutes by the runner's server port
 * and the full number, so each test waits for it before typing. phoneNumberScreen builds the
 * splash, then the wall from the intent the splash started, then clicks phone sign-up. The country
 * picker tests then work on the application's shared country list, whose order the picker changes.
 */
package login

import android.app.Activity
import android.view.View
import app.databinding.ActivityPhoneNumberLoginBinding
import app.databinding.CountryPickerSheetBinding
import app.databinding.EnterNumberFragmentBinding
import app.databinding.EnterOtpBinding
import app.databinding.WalkthroughBinding
import app.login.CountryPickerBottomSheet
import app.login.PhoneNumberFragment
import com.prinelix.novel.OnBoardingStepsActivity
import com.prinelix.novel.R
import com.prinelix.novel.SplashActivity
import com.prinelix.novel.app.FirebasePhoneAuthActivity
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.CountryModel
import com.prinelix.novel.app.TopicChooser
import com.prinelix.novel.app.mobile.ui.MobileNumberFragment
import com.prinelix.novel.app.mobile.ui.OtpVerificationFragment
import com.prinelix.novel.app.onboarding.ui.LoginFragment
import com.prinelix.novel.app.onboarding.ui.UiState
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.shared.CommonLib
import novelserver.OnboardingRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.prinelix.novel.start.AppTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.prinelix.novel.start.Screens.texts
import com.prinelix.novel.start.Screens.waitFor

/**
 * Phone sign-in. The server sends an OTP to the number (user.send_otp); a wrong code is
 * refused and the field cleared, the code that was sent signs the user in (user.verify_otp), and
 * a user with no topics yet goes on to the topic picker. The login wall's phone sign-in goes on to
 * the onboarding steps.
 */
@RunWith(AppTestRunner::class)
class PhoneOtpTest {
    @Test
    fun theSentCodeSignsInAndAWrongOneDoesNot() {
        val screen = Robolectric.buildActivity(FirebasePhoneAuthActivity::class.java).setup().get()
        // Five digits leave the button disabled; ten enable it and label it CONTINUE.
        val number = Screens.bindingOf<EnterNumberFragmentBinding>(Screens.shown<MobileNumberFragment>(screen, R.id.login_frags_holder))
        number.phoneNumberInput.setText("98765")
        assertFalse(number.confirmPhoneNumber.isEnabled)
        number.phoneNumberInput.setText("9876543210")
        assertEquals("CONTINUE", Screens.text(number.confirmPhoneNumber))
        number.confirmPhoneNumber.performClick()

        val otp = Screens.bindingOf<EnterOtpBinding>(Screens.shown<OtpVerificationFragment>(screen, R.id.login_frags_holder))
        // The number is looked up with +91 in front of the ten digits typed, as +919876543210.
        waitFor { OnboardingRoutes.sentOtp(AppTestRunner.serverPort(), "+919876543210") != null }
        val sent = OnboardingRoutes.sentOtp(AppTestRunner.serverPort(), "+919876543210")
        // Picks a four-digit code that differs from the sent one, whatever that code is.
        val wrong = if (sent == "0000") "1111" else "0000"
        otp.otpView.setText(wrong)
        // A refused code empties the field while the timer stays visible.
        waitFor { Screens.text(otp.otpView).isEmpty() }
        assertEquals(View.VISIBLE, otp.timerText.visibility)
        assertFalse(CommonLib.isLoggedIn())

        otp.otpView.setText(sent)
        // The activity ends with RESULT_OK and a result intent naming TopicChooser, the picker for
        // a user with no topics yet.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(TopicChooser::class.java.name, shadowOf(screen).resultIntent.component!!.className)
        assertTrue(CommonLib.isLoggedIn())
        assertEquals("+919876543210", CommonLib.getUserPhone())
    }

    @Test
    fun theWallsPhoneSignInGoesOnToTheOnboardingSteps() {
        val (wall, number) = phoneNumberScreen()
        number.phoneNumberEditText.setText("9812345670")
        number.loginButton.performClick()

        // On the wall the OTP screen is UiState in the main container, read through
        // EnterOtpBinding.
        val otp = Screens.bindingOf<EnterOtpBinding>(Screens.shown<UiState>(wall, R.id.container))
        waitFor { OnboardingRoutes.sentOtp(AppTestRunner.serverPort(), "+919812345670") != null }
        otp.otpView.setText(OnboardingRoutes.sentOtp(AppTestRunner.serverPort(), "+919812345670"))
        // The right code starts the onboarding steps and finishes the wall.
        assertEquals(OnBoardingStepsActivity::class.java.name, Screens.nextStarted(wall).component!!.className)
        assertTrue(wall.isFinishing)
        assertEquals("+919812345670", CommonLib.getUserPhone())
    }

    /** The wall's phone sign-up, tapped from the start: the activity and the phone number screen. */
    private fun phoneNumberScreen(): Pair<WalkthroughActivity, ActivityPhoneNumberLoginBinding> {
        val app = RuntimeEnvironment.getApplication()
        // The splash is built with the package's launch intent, the one a launcher would send.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The wall is built from the intent the splash started.
        val wall = Robolectric.buildActivity(WalkthroughActivity::class.java, Screens.nextStarted(splash)).setup().get()
        val options = Screens.bindingOf<WalkthroughBinding>(Screens.shown<LoginFragment>(wall, R.id.container))
        waitFor { Screens.shows(options.btnPhoneSignUp) }
        options.btnPhoneSignUp.performClick()
        val number = Screens.bindingOf<ActivityPhoneNumberLoginBinding>(Screens.shown<PhoneNumberFragment>(wall, R.id.container))
        return wall to number
    }

    @Test
    fun thePickerKeepsTheCountriesThatShareTheChosenDialCode() {
        val (wall, number) = phoneNumberScreen()
        // two countries of one dial code, after the server's India and Singapore
        val countries = RadioLyApplication.instance.countries!!
        countries.addAll(listOf(CountryModel("US", "+1", "United States"), CountryModel("CA", "+1", "Canada")))
        // The sheet counts as open only while it is added; null means it is closed or not yet
        // shown.
        val picker = { (wall.supportFragmentManager.findFragmentByTag("CountryPickerSheet") as? CountryPickerBottomSheet)?.takeIf { it.isAdded } }
        number.countryPickerView.performClick()
        val rows = { picker()?.view?.let { Screens.bindingOf<CountryPickerSheetBinding>(picker()!!).rvCountry } }
        // Position 2 is United States, the first added country after India and Singapore.
        waitFor { rows()?.findViewHolderForAdapterPosition(2) != null }
        rows()!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Choosing a row closes the sheet and sets the shown code to +1.
        waitFor { picker() == null && Screens.text(number.countryCode) == "+1" }
        number.countryPickerView.performClick()
        waitFor { picker() != null }
        // After the choice, United States leads the list, India and Singapore follow, and Canada,
        // which shares +1, comes last.
        assertEquals(listOf("United States", "India", "Singapore", "Canada"), countries.map { it.name })
    }

    @Test
    fun thePhoneScreensCountryPickerShowsEachCountrysNameAndDialCode() {
        val (wall, number) = phoneNumberScreen()
        number.countryPickerView.performClick()
        // texts collects the sheet's text strings; the assertion drops empty ones and keeps the
        // last four as name and dial-code pairs.
        val rows = { (wall.supportFragmentManager.findFragmentByTag("CountryPickerSheet") as? CountryPickerBottomSheet)?.view?.let { texts(it) } }
        waitFor { rows()?.contains("India") == true }
        assertEquals(listOf("India", "+91", "Singapore", "+65"), rows()!!.filter { it.isNotEmpty() }.takeLast(4))
    }
}
