/*
 * Shows the login screen for a user whose name comes from device metadata or an intent extra, with
 * a cover image, a clickable line that switches to the new-user path, a signup or privacy link,
 * and a continue area. Tapping continue sends logged-in users through the onboarding states
 * lookup, which ends in onboarding steps or the feed, and sends everyone else to the walkthrough
 * or onboarding steps. While the screen is open it also records where the install came from:
 * onCreate connects to the install referrer service, whose callback may store a user tag, and
 * onStart starts a Branch session that may store a tag once. onActivityResult handles two request
 * codes: 1 for the login launched after a permission result, and 100 for the Truecaller result.
 */
package com.prinelix.novel.app

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.databinding.ExistingUserActivityBinding
import app.share.ImageLoader
import app.share.hide
import app.share.show
import app.ui.OrientationUtils
import app.ui.ToastHelper
import app.viewmodel.SearchViewModel
import io.branch.referral.Branch
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prinelix.novel.OnBoardingStepsActivity
import com.prinelix.novel.R
import com.prinelix.novel.UserPreferenceActivity
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.onboarding.ui.LoginFragment
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.truecaller.android.sdk.TruecallerSDK
import javax.inject.Inject
import novel.design.ColorParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements InstallReferrerStateListener so that the referrer client started in onCreate reports
 * back to onInstallReferrerSetupFinished on this same activity.
 */
class ExistingUserLoginActivity : AppCompatActivity(), InstallReferrerStateListener {

    /**
     * Set in onCreate from the screen width in pixels and used to size the cover image and its
     * loaded bitmap.
     */
    private var screenWidth: Int = 0
    /**
     * Always 1.5 times screenWidth, truncated; for example, a width of 1080 gives 1620.
     */
    private var screenHeight: Int = 0
    /**
     * Comes from device metadata first, then the "existing_name" intent extra, so it can stay null
     * when neither is present.
     */
    private var userName: String? = null
    /**
     * Null until onCreate builds it, and it stays null if building throws, so every later ?. call
     * on it then does nothing.
     */
    private var installReferrerClient: InstallReferrerClient? = null
    private lateinit var binding: ExistingUserActivityBinding

    /**
     * Filled by sharedDiComponent.inject in onCreate, and must be injected before logScreen or any
     * tracking call runs.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    /**
     * Assigned in onCreate and needed by showOnboardingSteps and handleContinueClick; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: SearchViewModel

    /**
     * Lets the layout extend under a transparent status bar; returns the window, or null when
     * there is no window.
     */
    private fun setupStatusBar(): Window? {
        return window?.apply {
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Picks the title and the clickable line for either a returning or an unknown user; in both
     * cases the clickable part leads to navigateNext.
     */
    private fun bindWelcomeText(isExistingUser: Boolean) {
        val clickedSpanColor = ContextCompat.getColor(this, R.color.item_selected_background_color)
        val clickedSpanSize :Int?= 16
        val clickSpanTypeface: Typeface = Typeface.DEFAULT_BOLD
        binding.run {
            // Without LinkMovementMethod, the clickable span in timeText would not receive taps.
            timeText.movementMethod = LinkMovementMethod.getInstance()

            // actionText keeps its layout text unless metadata supplies a subtitle.
            AppSettings.deviceMetadata?.subtitle?.let {
                actionText.text = it
            }

            if (isExistingUser) {
                // let runs on a nullable title; when both title and metadata userName are
                // non-empty, a title "Welcome" and a name "Reader" give "Welcome\nReader", and
                // otherwise the greeting resource is filled with userName.
                titleText.text = AppSettings.deviceMetadata?.title.let {
                    if (!it.isNullOrEmpty() && !AppSettings.deviceMetadata?.userName.isNullOrEmpty()) it + "\n" + AppSettings.deviceMetadata?.userName
                    else  getString(R.string.welcome_back_name, userName)
                }

                // Only the "Click Here" substring becomes the bold, colored, 16-sized clickable
                // span.
                timeText.text = ToastHelper.createClickableText(
                    "Not $userName? Click Here",
                    "Click Here",
                    clickedSpanColor,
                    clickedSpanSize,
                    clickSpanTypeface
                ) { this@ExistingUserLoginActivity.onNotUserClicked(this@ExistingUserLoginActivity) }
            } else {
                titleText.text = AppSettings.deviceMetadata?.title.let {
                    if (!it.isNullOrEmpty() && !AppSettings.deviceMetadata?.userName.isNullOrEmpty()) it + "\n" + AppSettings.deviceMetadata?.userName
                    else getString(R.string.welcome_back)
                }

                timeText.text = ToastHelper.createClickableText(
                    "New User? Click Here",
                    "Click Here",
                    clickedSpanColor,
                    clickedSpanSize,
                    clickSpanTypeface
                ) { this@ExistingUserLoginActivity.onNewUserClicked(this@ExistingUserLoginActivity) }
            }
        }
    }

    /**
     * Reads the "ugc_signup_login" remote config string and parses it as Props when it is
     * non-empty; an empty string leaves props null.
     */
    private fun setupSignupLink() {
        val signupLinkProps = FirebaseRemoteConfig.getInstance().getString("ugc_signup_login")

        val props = when {
            TextUtils.isEmpty(signupLinkProps).not() -> RadioLyApplication.getInstance().gson.fromJson(
                signupLinkProps,
                OnboardingStatesModel.State.Props::class.java
            )
            else -> null
        }

        // When Props has a linkText, countText shows it as a clickable link; when props or
        // linkText is null, the Elvis branch makes the whole view open privacy preferences
        // instead.
        props?.linkText?.let { linkText ->
            val clickableString = CommonLib.buildClickableLinkText(this, linkText)
            binding.countText.text = clickableString
            binding.countText.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight removes the colored background that would otherwise flash
            // when the link is tapped.
            binding.countText.highlightColor = Color.TRANSPARENT
        } ?: binding.countText.setOnClickListener { openPrivacyPreferences(this) }
    }

    /**
     * The comparison with true treats a null loginOptionsScreen as false. The walkthrough branch
     * tracks a skip and finishes this activity, while the other branch keeps it open for
     * showOnboardingSteps.
     */
    private fun navigateNext(activity: ExistingUserLoginActivity) {
        val isWalkthroughRequired =
            RadioLyApplication.getInstance().onboardingScreensModel.loginOptionsScreen == true
        if (isWalkthroughRequired) {
            activity.fireBaseEventUseCase.trackReinstalledLoginSkip()
            activity.startActivity(
                Intent(
                    activity,
                    WalkthroughActivity::class.java
                )
            )
            activity.finish()
        } else {
            activity.showOnboardingSteps()
        }
    }

    /**
     * Unlike navigateNext, this does not finish the activity, and it passes returningUser to the
     * walkthrough as the "returning_user" extra.
     */
    private fun proceedToWalkthrough(returningUser: Boolean? = false) {
        fireBaseEventUseCase.trackLoginWallLoginClick("google_number", "returning_user")

        val isWalkthroughRequired =
            RadioLyApplication.getInstance().onboardingScreensModel.loginOptionsScreen == true
        if (isWalkthroughRequired) {
            startActivity(Intent(this, WalkthroughActivity::class.java).apply {
                putExtra("returning_user", returningUser)
            })
        } else {
            showOnboardingSteps()
        }
    }

    /**
     * Used by the "New User?" span; it behaves the same as onNotUserClicked.
     */
    private fun onNewUserClicked(activity: ExistingUserLoginActivity) {
        navigateNext(activity)
    }

    /**
     * Used by the "Not X?" span for a returning user.
     */
    private fun onNotUserClicked(activity: ExistingUserLoginActivity) {
        navigateNext(activity)
    }

    /**
     * Shows the progress bar until the onboarding states arrive, then chooses one of three
     * outcomes based on the loaded model.
     */
    private fun showOnboardingSteps() {
        binding.progressBar.show()

        CommonLib.observeOnboardingStates(
            userViewModel,
            this,
            object : LoginFragment.LoginStatesCallback {
                override fun onStatesLoaded(model: OnboardingStatesModel?) {
                    binding.progressBar.hide()

                    when {
                        // Starts onboarding steps for a result with request code 0 and isSkip
                        // true; onActivityResult has no branch for code 0, so that result is
                        // ignored.
                        CommonLib.hasRequiredOnboardingStates(model) -> {
                            Intent(
                                this@ExistingUserLoginActivity,
                                OnBoardingStepsActivity::class.java
                            ).apply {
                                action = "details"
                                putExtra("onboarding_states_extra", model)
                                putExtra("isSkip", true)
                                startActivityForResult(this, 0)
                                fireBaseEventUseCase.trackLoginWallSkipClick()
                            }
                        }

                        // With no model at all, a default model is built with two required states,
                        // "gender_pref" and "onb_shows", and opened the same way as the branch
                        // above.
                        model == null -> {
                            val model = OnboardingStatesModel(
                                null, java.util.ArrayList<OnboardingStatesModel.State>().apply {
                                    add(
                                        OnboardingStatesModel.State(
                                            true,
                                            "gender_pref", null
                                        )
                                    )
                                    add(
                                        OnboardingStatesModel.State(
                                            true,
                                            "onb_shows", null
                                        )
                                    )
                                })

                            Intent(
                                this@ExistingUserLoginActivity,
                                OnBoardingStepsActivity::class.java
                            ).apply {
                                action = "details"
                                putExtra("onboarding_states_extra", model)
                                putExtra("isSkip", true)
                                startActivityForResult(this, 0)
                                fireBaseEventUseCase.trackLoginWallSkipClick()
                            }
                        }

                        else -> {
                            // Reached when the model is non-null but lacks the required states, so
                            // smart casting makes model.adDeepLink accessible here.
                            CommonLib.openFeed(this@ExistingUserLoginActivity, model.adDeepLink)
                        }
                    }
                }
            },
            true
        )
    }

    /**
     * Logged-in users get the same three-way choice as showOnboardingSteps, but with load_feed
     * true and isSkip false, started without expecting a result. Users who are not logged in go to
     * proceedToWalkthrough(true).
     */
    private fun handleContinueClick(binding: ExistingUserActivityBinding, activity: ExistingUserLoginActivity, view: View) {
        if (CommonLib.isLoggedIn()) {
            binding.progressBar.show()

            CommonLib.observeOnboardingStates(
                activity.userViewModel,
                activity,
                object : LoginFragment.LoginStatesCallback {
                    override fun onStatesLoaded(model: OnboardingStatesModel?) {
                        binding.progressBar.hide()

                        when {
                            CommonLib.hasRequiredOnboardingStates(model) -> {
                                Intent(
                                    activity,
                                    OnBoardingStepsActivity::class.java
                                ).apply {
                                    action = "details"
                                    putExtra("onboarding_states_extra", model)
                                    putExtra("load_feed", true)
                                    putExtra("isSkip", false)
                                    activity.startActivity(this)
                                }

                            }

                            model == null -> {
                                val model = OnboardingStatesModel(
                                    null,
                                    java.util.ArrayList<OnboardingStatesModel.State>()
                                        .apply {
                                            add(
                                                OnboardingStatesModel.State(
                                                    true,
                                                    "gender_pref",
                                                    null
                                                )
                                            )
                                            add(
                                                OnboardingStatesModel.State(
                                                    true,
                                                    "onb_shows", null
                                                )
                                            )
                                        })

                                Intent(
                                    activity,
                                    OnBoardingStepsActivity::class.java
                                ).apply {
                                    action = "details"
                                    putExtra("onboarding_states_extra", model)
                                    putExtra("load_feed", true)
                                    putExtra("isSkip", false)
                                    activity.startActivity(this)
                                }
                            }
                            else -> {
                                CommonLib.openFeed(activity, model.adDeepLink)
                            }
                        }
                    }
                },
                true
            )
        } else {
            activity.proceedToWalkthrough(true)
        }
    }

    /**
     * Opens UserPreferenceActivity on its "privacy" section.
     */
    private fun openPrivacyPreferences(activity: ExistingUserLoginActivity){
        activity.startActivity(Intent(activity, UserPreferenceActivity::class.java).apply {
            putExtra("preference", "privacy")
        })
    }

    /**
     * Request code 1 matches the login launched in onRequestPermissionsResult, and only RESULT_OK
     * opens the walkthrough. Request code 100 is handed to the Truecaller SDK. Any other code,
     * including 0, does nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == 1 && resultCode == RESULT_OK -> {
                fireBaseEventUseCase.trackReinstalledLoginSuccessful()
                startActivity(Intent(this, WalkthroughActivity::class.java))
            }

            requestCode == 100 -> try {
                TruecallerSDK.getInstance()
                    .onActivityResultObtained(this, requestCode, resultCode, data)
            } catch (e: Exception) {
                // If the SDK throws, the user falls back to the walkthrough or onboarding with
                // returningUser left at its default of false.
                proceedToWalkthrough()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the orientation is set before the window is created.
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        binding = ExistingUserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before logScreen on the next line, because fireBaseEventUseCase is lateinit.
        RadioLyApplication.getInstance().sharedDiComponent.inject(this)
        fireBaseEventUseCase.logScreen("reinstalled_user_login_screen")

        userName = AppSettings.deviceMetadata?.userName ?: intent?.getStringExtra("existing_name")

        // The name is compared in lowercase, so "Anonymous", an empty string and null all count as
        // not returning.
        val isReturningUser = userName
            ?.lowercase()
            ?.let { it.isNotEmpty() && !it.equals("anonymous") } ?: false

        bindWelcomeText(isExistingUser = isReturningUser)

        // Load cover image
        screenWidth = CommonLib.getScreenWidthPixels(this)
        screenHeight = (screenWidth * 1.5).toInt()

        (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = screenWidth
            height = screenHeight
        }

        // Both a null and an empty existingScreenBg fall back to the default cover URL.
        val url = (RadioLyApplication.getInstance().onboardingScreensModel.existingScreenBg ?: "").let {
            if (it == "")
                "https://images.example/existing_user_cover.webp"
            else
                it
        }
        ImageLoader.loadAvatar(this, binding.coverImage, url, screenWidth, screenHeight)
        setupStatusBar()

        RadioLyApplication.getInstance().sharedDiComponent.inject(this)
        // The ViewModel is scoped to this activity, so it survives configuration changes.
        userViewModel = ViewModelProviders.of(this)[SearchViewModel::class.java]

        // startConnection reports asynchronously to onInstallReferrerSetupFinished; any exception
        // while connecting is swallowed, so the screen still works without referrer data.
        try {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            installReferrerClient?.startConnection(this)
        } catch (ignored: Exception) {
        }

        setupSignupLink()

        // Each button overwrites the label and background, so when several buttons are present the
        // last one wins.
        AppSettings.deviceMetadata?.continueButton?.forEach { button ->
            binding.subtitleText.text = button.label
            binding.contentLayout.setBackgroundColor(ColorParser.parseColorInt(button.bgColor))
        }
        // The whole contentLayout acts as the continue button.
        binding.contentLayout.setOnClickListener {
            handleContinueClick(binding, this, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // Ends the referrer connection if one still exists, ignoring any error.
            installReferrerClient?.endConnection()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only an OK setup code reads the referrer; the utm source is taken from it as tg. The tag is
     * stored when none is saved yet, or when tg is meaningful, meaning it is not "google-play",
     * not "(not set)" and not empty. For example, with a tag already saved, a tg of "google-play"
     * is skipped. A tg of "Branch" is tracked and triggers cache invalidation but is not stored.
     * finally closes the connection whether or not reading succeeded.
     */
    override fun onInstallReferrerSetupFinished(code: Int) {
        installReferrerClient?.takeIf { code == InstallReferrerResponse.OK }?.let {
            try {
                val response = it.installReferrer
                val referrerUrl = response.installReferrer
                val tg = CommonLib.getUtmSource(referrerUrl)

                if (TextUtils.isEmpty(CommonLib.getUserTg()) ||
                    ("google-play" == tg ||
                            "(not set)" == tg ||
                            TextUtils.isEmpty(tg)).not()
                ) {
                    if (tg != "Branch") {
                        CommonLib.setUserTg(tg)
                    }

                    fireBaseEventUseCase.trackInstallReferrer(tg)
                    CommonLib.setCacheInvalidationRequired(true)
                }
            } catch (ignored: java.lang.Exception) {
            } finally {
                installReferrerClient?.endConnection()
            }
        }
    }

    /**
     * Nothing reconnects after a disconnect, so referrer data is read at most once per connection
     * made in onCreate.
     */
    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Runs whatever was granted or denied: it shows progress and launches login with request code
     * 1, which onActivityResult then handles.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        binding.progressBar.visibility = View.VISIBLE
        CommonLib.launchLogin(fireBaseEventUseCase, this, 1, null, false, "returning_user", "others")
    }

    override fun onStart() {
        super.onStart()
        // A session starts on every onStart, but the body runs only when there is no error and no
        // referring params have been stored yet, so the parsing happens at most once.
        Branch.getInstance().initSession(Branch.BranchReferralInitListener { dataJson, error ->
            if (error == null && TextUtils.isEmpty(CommonLib.getBranchReferringParams())) {
                val tg: String?
                val null_tg: String?
                CommonLib.setBranchReferringParams(dataJson.toString())
                val referringData = CommonLib.getBranchReferringParams()

                try {
                    val jsonObject = JSONObject(referringData)
                    // An explicit "user-tg" value wins; failing that, any non-empty "entity_type"
                    // stores the fixed tag "referral_tg_branch".
                    tg = jsonObject.optString("entity_type", "")
                    null_tg = jsonObject.optString("user-tg", "")
                    if (!TextUtils.isEmpty(null_tg)) {
                        CommonLib.setUserTg(null_tg)
                    } else {
                        if (!TextUtils.isEmpty(tg) && TextUtils.isEmpty(null_tg)) {
                            CommonLib.setUserTg("referral_tg_branch")
                        }
                    }
                } catch (ignored: JSONException) {
                }
            }
        }, intent.data, this)
    }
}
