/*
 * Runs the onboarding flow inside one container view. onCreate reads a states model from the
 * intent and either shows the details step, moves on to show selection, or leaves for the feed.
 * Moves between steps go over the default EventBus: onCreate posts ShowLoginEvent or
 * PromoToFeedActivityEvent, and the subscribed handlers below swap fragments in stepsContainer or
 * start the feed and finish. The activity registers with the bus in onCreate and unregisters in
 * onDestroy. Back presses on the details and schedule screens first ask for confirmation, guarded
 * by the shared RadioLyApplication.isExitConfirmed flag.
 */
package com.prinelix.novel

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.facebook.applinks.AppLinkData
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.notifications.ActionDispatcher
import com.prinelix.novel.app.mobile.ui.DailyScheduleMakerFragment
import com.prinelix.novel.app.mobile.ui.ShowSelectionFragment
import com.prinelix.novel.app.mobile.ui.UserDetailsFragment
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.shared.CommonLib
import app.databinding.ItsAlmostDonePopupBinding
import app.databinding.ItsAlmostDoneVideoFeedBinding
import app.databinding.OnBoardingStepsBinding
import app.events.AutoSuggestSearchEvent
import app.events.PromoToFeedActivityEvent
import app.events.ShowLoginEvent
import app.events.TakeToFeedEvent
import app.login.SearchResultsFragment
import app.ui.OrientationUtils
import app.viewmodel.SearchViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnBoardingStepsActivity : AppCompatActivity() {

    private lateinit var viewModel: SearchViewModel
    private lateinit var binding: OnBoardingStepsBinding
    private var deferredLinkChecked: Boolean? = null
    private var loadFeed = false
    /**
     * Set to true only when the states model has gender_pref or language_pref and the intent says
     * the language has not been collected yet; it decides whether the details screen is used.
     */
    private var showLanguagePref: Boolean = false
    /**
     * Depends on the state of showLanguagePref at the moment an onb_novel or onb_shows state is
     * found in onCreate.
     */
    private var onbFeedEnabled: Boolean = false
    /**
     * When true, finishing onboarding returns result code 321 to the caller instead of starting
     * FeedActivity.
     */
    private var showBack: Boolean = false
    private var languageState: OnboardingStatesModel.State? = null
    private var onboardingStates: OnboardingStatesModel? = null
    private var hasCollectedLang = false
    private var detailTitle: String = ""

    companion object

    /**
     * The flags let the container lay out under the status bar with a stable layout and ask for
     * dark status-bar icons.
     */
    private fun setImmersiveMode(view: View) {
        view.systemUiVisibility = (0
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
    }

    /**
     * Returns null until a fragment has been committed into stepsContainer; onBackPressed branches
     * on the type returned.
     */
    fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(binding.stepsContainer.id)
    }

    /**
     * When called on the main thread, the MAIN-mode handler receives the post directly. So
     * onPromoToFeedActivityEvent has already started the feed or set the result, and called
     * finish, before the completion mark is written.
     */
    fun sendOnboardingDone() {
        EventBus.getDefault().post(
            PromoToFeedActivityEvent(
                show = null,
            )
        )
        CommonLib.markOnBoardingCompleted()
    }

    /**
     * The transparent window background leaves only the inflated layout visible. Tapping titleText
     * confirms and leaves, tapping messageText only closes the dialog, and cancelling leaves the
     * flag unset so the next back press asks again.
     */
    fun showExitDialog() {
        val binding = ItsAlmostDonePopupBinding.inflate(LayoutInflater.from(this))
        val builder = AlertDialog.Builder(this)
            .setCancelable(true)
            .setView(binding.root)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.messageText.setOnClickListener { view -> onDismissFirstDialog(dialog, view) }
        binding.titleText.setOnClickListener { view -> onConfirmFirstDialog(dialog, view) }

        dialog.show()
    }

    /**
     * Same pattern as showExitDialog, with the video-feed layout; here firstText confirms and
     * secondText only closes.
     */
    fun showSkipDialog() {
        val binding = ItsAlmostDoneVideoFeedBinding.inflate(LayoutInflater.from(this))
        val builder = AlertDialog.Builder(this)
            .setCancelable(true)
            .setView(binding.root)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.secondText.setOnClickListener { view -> onDismissSecondDialog(dialog, view) }
        binding.firstText.setOnClickListener { view -> onConfirmSecondDialog(dialog, view) }

        dialog.show()
    }

    private fun onDismissFirstDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmFirstDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        // Setting the flag before the re-entrant onBackPressed call makes that call skip the
        // dialog branch and reach super.onBackPressed.
        RadioLyApplication.isExitConfirmed = true
        onBackPressed()
    }

    private fun onDismissSecondDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmSecondDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        RadioLyApplication.isExitConfirmed = true
        onBackPressed()
    }

    override fun onBackPressed() {
        // The first back press on these two screens shows a confirmation instead of leaving; only
        // a press made while isExitConfirmed is true falls through.
        when (getCurrentFragment()) {
            is UserDetailsFragment -> {
                if (!RadioLyApplication.isExitConfirmed) {
                    showExitDialog()
                    return
                }
            }

            is DailyScheduleMakerFragment -> {
                if (!RadioLyApplication.isExitConfirmed) {
                    showSkipDialog()
                    return
                }
            }
        }
        // Clearing the flag after use makes a later visit ask again. Example: back on
        // UserDetailsFragment shows the dialog, confirming sets the flag, onBackPressed falls
        // through here, resets it, then leaves.
        RadioLyApplication.isExitConfirmed = false
        super.onBackPressed()
    }

    /**
     * @see AppCompatActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        // The lookup is asynchronous and runs apart from the rest of onCreate. A null result is
        // ignored, and the target URI is saved only when the link carries an argument bundle.
        AppLinkData.fetchDeferredAppLinkData(
            this
        ) { appLinkData ->
            appLinkData?.let { data ->
                if (data.argumentBundle != null) {
                    ActionDispatcher.saveDeeplinkParams(
                        data.targetUri
                    )
                }
            }
        }
        deferredLinkChecked = false
        // Must come before the posts at the end of onCreate: the events are not sticky, so they
        // would be lost without a registered subscriber. On the main thread the handler runs
        // inside the post call itself.
        EventBus.getDefault().register(this)
        binding = OnBoardingStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersiveMode(binding.stepsContainer)
        val action = intent.action
        loadFeed = intent.getBooleanExtra("load_feed", false)
        // Passed through unchanged as the first argument of UserDetailsFragment.newInstance.
        val showLanguagePreference = intent.getBooleanExtra("isSkip", false)
        showBack = intent.getBooleanExtra("show_back", false)
        hasCollectedLang = intent.getBooleanExtra("has_collected_lang", false)
        // Null when the extra is absent, which sends onCreate straight to sendOnboardingDone.
        onboardingStates =
            intent.getSerializableExtra("onboarding_states_extra") as OnboardingStatesModel?

        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(
                    SearchViewModel::class.java
                )

        if (onboardingStates != null) {
            // find returns the first state with that name, or null.
            languageState = onboardingStates?.states?.find { it.name == "language_pref" }
            val genderState = onboardingStates?.states?.find { it.name == "gender_pref" }
            if (genderState != null) {
                if (!hasCollectedLang) showLanguagePref = true
            }
            val onbFeedState = onboardingStates?.states?.find {
                it.name == "onb_novel" || it.name == "onb_shows"
            }
            // The order of checks matters. With states [language_pref, onb_shows] and
            // hasCollectedLang false, this runs while showLanguagePref is still false, so
            // onbFeedEnabled becomes true; the language check below then also sets
            // showLanguagePref.
            onbFeedState?.let {
                onbFeedEnabled = !showLanguagePref
            }
            if (languageState != null) {
                if (!hasCollectedLang) showLanguagePref = true
            }
            // A fixed welcome title is used when the model gives none.
            detailTitle = onboardingStates?.detailScreenTitle
                ?: "Welcome to the world of Stories and Podcasts"
            // Comparing with true treats a null setting as false.
            val fillDetailScreen =
                RadioLyApplication.getInstance().onboardingScreensModel.fillDetailScreen == true
            if (fillDetailScreen && showLanguagePref) {
                // Any action other than "details" commits no fragment and posts nothing, leaving
                // the container empty.
                if (action == "details") {
                    val age = onboardingStates?.states?.find { it.name == "user_age" }
                    supportFragmentManager.beginTransaction()
                        .replace(
                            binding.stepsContainer.id,
                            UserDetailsFragment.newInstance(
                                showLanguagePreference,
                                languageState,
                                detailTitle,
                                age != null,
                                onbFeedEnabled,
                                onboardingStates
                            )
                        ).commit()
                }
            } else if (RadioLyApplication.getInstance().onboardingScreensModel.onbFeedScreen == true && onbFeedEnabled) {
                // Handled by onOpenScheduleMakerFragment, which swaps in ShowSelectionFragment.
                EventBus.getDefault().post(ShowLoginEvent(true))
            } else {
                // Unlike sendOnboardingDone, this post carries the model's adDeepLink to the feed.
                EventBus.getDefault().post(
                    PromoToFeedActivityEvent(
                        show = null,
                        adDeepLink = onboardingStates?.adDeepLink
                    )
                )
                CommonLib.markOnBoardingCompleted()
            }
        } else {
            sendOnboardingDone()
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenScheduleMakerFragment(event: ShowLoginEvent) {
        // The event's contents are not read. The four animators cover enter, exit, pop-enter and
        // pop-exit, and the back-stack entry lets back return to the previous step.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            .replace(
                binding.stepsContainer.id,
                ShowSelectionFragment.newInstance()
            ).addToBackStack(null)
            .commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPromoToFeedActivityEvent(event: PromoToFeedActivityEvent) {
        // Either branch ends in finish, so the activity always closes after this event.
        if (showBack) setResult(321) else {
            val intent = Intent(this, FeedActivity::class.java)
            intent.putExtra("entity_id_promo", event.show)
            // direct_open_promo is added only for like-fragment promos; otherwise FeedActivity
            // gets just the show id, which may be null.
            if (event.isShowLikeFragment) {
                intent.putExtra("direct_open_promo", true)
            }
            // TextUtils.isEmpty is true for null as well as "", so a missing deep link adds no
            // extra.
            if (!TextUtils.isEmpty(event.adDeepLink))
                intent.putExtra("ad_deep_link", event.adDeepLink)
            // NEW_TASK with CLEAR_TASK clears the current task, so back from the feed cannot
            // return to onboarding.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchResult(searchResultEvent: AutoSuggestSearchEvent?) {
        val searchSuggestion = searchResultEvent!!.queryAutoSuggestSearchModel
        // The query, its category and source travel to SearchResultsFragment as its arguments.
        val bundle = Bundle()
        bundle.putString("query", searchSuggestion.query)
        bundle.putString("auto_suggested", searchResultEvent.autoSuggested)
        bundle.putString("type", searchResultEvent.type)
        bundle.putString("query_category_type", searchSuggestion.type)
        bundle.putSerializable("top_source", searchResultEvent.topSourceModel)
        val searchFragment = SearchResultsFragment.newInstance()
        searchFragment.arguments = bundle
        // Added to the back stack, so back returns from the results to the step that was showing.
        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.stepsContainer.id,
                searchFragment
            )
            .addToBackStack(null)
            .commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTakeToFeedActivityEvent(event: TakeToFeedEvent) {
        val intent = Intent(this, FeedActivity::class.java)
        intent.putExtra("show_feed_preparation", true)
        // The intent is never started; this handler always throws.
        throw NullPointerException()
    }
}
