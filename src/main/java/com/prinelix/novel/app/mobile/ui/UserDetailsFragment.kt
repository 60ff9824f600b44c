/*
 * Onboarding form that collects a display name, a gender, an optional age and a preferred
 * language, keeps a continue button activated only while those inputs are valid, and on an
 * activated tap waits for the user entries from the data repository before saving the profile and
 * posting an EventBus navigation event. Creation arguments are read in onCreate and onViewCreated,
 * while the chosen gender and languages live in the activity-scoped SearchViewModel, which the
 * language adapter also receives. Text watchers, gender taps, language callbacks and profile
 * prefill all end in updateContinueButton, and onContinueClicked treats the button's activated
 * state as the validity check. handleSubmitResponse then picks one of several save-and-navigate
 * branches from the response, the creation arguments and app-wide state.
 */
package com.prinelix.novel.app.mobile.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import app.base.BaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.LanguageAdapter
import com.prinelix.novel.app.models.LanguageConfigModel
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.GCDApiFillDetailsRedirectionException
import app.databinding.FillDetailsScreenBinding
import org.greenrobot.eventbus.EventBus
import app.events.PromoToFeedActivityEvent
import app.events.ShowLoginEvent
import org.json.JSONObject
import app.share.hide
import app.share.isNotEmpty
import app.share.show
import app.util.isTrue
import app.viewmodel.SearchViewModel
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as LanguageAdapter's selection listener: it passes itself as the listener when the adapter
 * is built in setupLanguageChips, so chip taps arrive at onLanguageSelected here.
 */
class UserDetailsFragment : BaseFragment<FillDetailsScreenBinding, SearchViewModel>(),
    LanguageAdapter.OnLanguageSelectedListener {
    /**
     * Taken from the activity's ViewModelProviders scope in onCreate, so selectedGender,
     * selectedQuery and recentItems are shared with the hosting activity and outlive this
     * fragment's view; nothing may read it before onCreate has run.
     */
    lateinit var userViewModel: SearchViewModel
    /**
     * Looked up through getBinding on every access rather than stored in a field.
     */
    private val binding get() = getBinding()
    private var skipFlag: Boolean? = null

    /**
     * Whether the age field is shown and required; filled from the "user_age" argument in onCreate
     * and forced non-null with !! by every age check, so those checks only run after onCreate.
     */
    private var askAge: Boolean? = false
    /**
     * Defaults to true when the argument is missing; in handleSubmitResponse a false value sends
     * an empty response straight down the save-and-redirect path, skipping the ad show id,
     * language and UAC checks.
     */
    private var showSelectionScreen: Boolean = true

    /**
     * Created only in setupLanguageChips when more than one language is offered; otherwise it
     * stays null and the ?. refresh calls do nothing.
     */
    private var languageAdapter: LanguageAdapter? = null

    private var calendar: Calendar? = null


    lateinit var fireBaseEventUseCase: AnalyticsTracker
    /**
     * The language options: taken from the "language_state" argument when it carries a list, else
     * from loadLanguageOptions, where a null or empty app config is replaced by a fallback list;
     * read by setupLanguageChips and prefillFromProfile.
     */
    private var languages: ArrayList<LanguageConfigModel>? = ArrayList()
    /**
     * Read from the "onboarding_steps_extra" argument; supplies adDeepLink on continue and the
     * state list checked for onb_shows and onb_novel entries.
     */
    private var onboardingStates: OnboardingStatesModel? = null
    /**
     * Holds the LiveData observed by the most recent activated continue tap, so the next tap can
     * detach its observers before starting a new one.
     */
    private var userEntriesLiveData: LiveData<*>? = null


    /**
     * Returns no class; the SearchViewModel used here is fetched from the activity in onCreate
     * instead.
     */
    override fun getViewModelClass(): Class<SearchViewModel>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first: fireBaseEventUseCase is lateinit, is not assigned anywhere in
        // this class, and is used a few lines below for the screen-load event.
        RadioLyApplication.instance.getApp().getAppComponent().inject(this)
        userViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        skipFlag = false
        skipFlag = arguments?.getBoolean("isSkip")
        // getBoolean without a default yields false when the key is absent, and the ?. yields null
        // only when there is no arguments bundle at all.
        askAge = arguments?.getBoolean("user_age")
        // The explicit default keeps the selection-screen behaviour on when the key is missing,
        // and the elvis covers a null arguments bundle.
        showSelectionScreen = arguments?.getBoolean("show_selection_screen", true) ?: true
        // The nullable cast gives null when the extra is absent instead of throwing.
        onboardingStates =
            arguments?.getSerializable("onboarding_steps_extra") as OnboardingStatesModel?
        fireBaseEventUseCase.trackScreenLoad("53")

        calendar=Calendar.getInstance(TimeZone.getDefault())
        calendar?.set(2000, 1, 1)

        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Packs every creation value under the keys read back in onCreate and onViewCreated;
         * renaming a key on one side only makes the reader fall back to its default. The title
         * goes in through putSerializable and comes out through getString, which works because the
         * stored value is a String.
         */
        fun newInstance(
            isSkip: Boolean,
            languageState: OnboardingStatesModel.State?,
            title: String,
            userAge: Boolean,
            showSelectionScreen: Boolean, onboardingStates: OnboardingStatesModel?
        ): UserDetailsFragment {
            val args = Bundle().apply {
                putBoolean("isSkip", isSkip)
                putSerializable("language_state", languageState)
                putSerializable("title_name", title)
                putBoolean("user_age", userAge)
                putBoolean("show_selection_screen", showSelectionScreen)
                putSerializable("onboarding_steps_extra", onboardingStates)
            }
            val fragment = UserDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(): FillDetailsScreenBinding {
        return FillDetailsScreenBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: languages are resolved before the chips are set up, gender buttons are
     * reset before prefillFromProfile may select one, and prefill runs last so it can match the
     * saved language against the resolved list and recompute the button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = getBinding()
        val languageState  = arguments?.getSerializable("language_state") as OnboardingStatesModel.State?
        val address = (
                arguments?.getString("title_name")
                    ?: "Welcome to the world of Stories and Podcasts")
        // With no "title_name" argument the fixed welcome line is shown in privacyText instead.
        binding.privacyText.text = address

        // The age pair is firstNameLabel and firstNameInput; hiding them goes together with
        // dropping the age condition in updateContinueButton, which checks the same flag.
        if (askAge!!) {
            binding.firstNameLabel.show()
            binding.firstNameInput.show()
        } else {
            binding.firstNameLabel.hide()
            binding.firstNameInput.hide()
        }



        // A language list carried by the onboarding state wins; only when it is absent are the app
        // config or the built-in fallback used.
        var  sdkLanguage =  languageState?.props?.languages
        if(sdkLanguage != null){
            languages = sdkLanguage
        }else{
            loadLanguageOptions()
        }

        // Only under an India locale are the chips shown and a language required; elsewhere the
        // list and its label are hidden and "english" is chosen with update set to false, since no
        // adapter exists on that path.
        if (CommonLib.isIndiaLocale()) {
            setupLanguageChips()
        } else {
            binding.optionsList.visibility = View.GONE
            binding.lastNameLabel.visibility = View.GONE
            onLanguageSelected("english", false)
        }

        // Losing focus on the name field hides the keyboard.
        binding.emailInput.setOnFocusChangeListener { v, hasFocus ->
            onNameFocusChanged(
                v, hasFocus
            )
        }


        binding.saveButton.setOnClickListener(View.OnClickListener { v: View ->
            onContinueClicked(v)
        })


        // Both watchers recompute the button on every edit of the name or age text, so isActivated
        // follows the latest input.
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateContinueButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.firstNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateContinueButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // These click handlers only log analytics: the name field logs "fullname" and the age
        // field logs "age".
        binding.emailInput.setOnClickListener(View.OnClickListener { v: View ->
            onNameClicked(v)
        })
        binding.firstNameInput.setOnClickListener(View.OnClickListener { v: View ->
            onAgeClicked(v)
        })

        // Both gender options start in the unselected style here, which prefillFromProfile may
        // then override with the saved gender.
        bindGenderButtons()
        prefillFromProfile()
    }


    /**
     * A language not yet in recentItems replaces the whole list. Tapping a language already
     * present removes it under an India locale, which acts as deselection, and leaves it in place
     * elsewhere. For example recentItems ["hindi"] plus a tap on "tamil" gives ["tamil"]; a second
     * tap on "tamil" in India gives [] and the continue button deactivates.
     */
    override fun onLanguageSelected(language: String, update: Boolean) {
        if (userViewModel.recentItems.contains(language)) {
            if (CommonLib.isIndiaLocale()) {
                userViewModel.recentItems.remove(language)
            }
        } else {
            userViewModel.recentItems.clear()
            userViewModel.recentItems.add(language)
        }
        // Pass update as true only when the adapter has to redraw the new selection; the non-India
        // path in onViewCreated passes false because no adapter exists there.
        if (update) languageAdapter?.notifyDataSetChanged()
        fireBaseEventUseCase.trackViewClickFull(
            "", "", "language_preference", "button", "fill_details_screen", "", "", "", ""
        )
        // Picking a language also hides the keyboard, re-evaluates the button, and sends the
        // language as given, not lowercased, as a user attribute.
        CommonLib.hideKeyboardForView(binding.emailInput)
        updateContinueButton()
        CommonLib.setMoEngageUserAttr(requireContext(), "language", language)
    }

    /**
     * Sets the activated state that onContinueClicked later reads as the form being complete. A
     * name, a non-empty gender other than "---" and, under an India locale, at least one language
     * are required on both paths; with the age field shown the age must also parse to more than
     * 12. For example "12" or "abc" (parsed as 0) leave the button inactive, while "13" activates
     * it.
     */
    private fun updateContinueButton() {
        if (askAge!!) {
            // Non-numeric or empty age text falls back to 0, which fails the age > 12 test.
            val age = try {
                binding.firstNameInput.getText().toString().toInt()
            } catch (e: Exception) {
                0
            }
            binding.saveButton.isActivated = !TextUtils.isEmpty(
                binding.emailInput.text
            ) && !TextUtils.isEmpty(userViewModel.selectedGender) && (!CommonLib.isIndiaLocale() || userViewModel.recentItems.size > 0) && userViewModel.selectedGender != "---" && !TextUtils.isEmpty(
                binding.firstNameInput.text
            ) && binding.firstNameInput.getText().length > 0 && age > 12
        } else {
            binding.saveButton.isActivated = !TextUtils.isEmpty(
                binding.emailInput.text
            ) && !TextUtils.isEmpty(userViewModel.selectedGender) && (!CommonLib.isIndiaLocale() || userViewModel.recentItems.size > 0) && userViewModel.selectedGender != "---"
        }
    }

    /**
     * Picks the last entry of recentItems that is not "hindi" in any case, falling back to
     * "hindi", and lowercases the result. For example ["Hindi", "Tamil"] gives "tamil", ["HINDI"]
     * gives "hindi", and an empty list also gives "hindi".
     */
    private val selectedLanguage: String
        get() {
            var lang = "hindi"
            for (selectedItem in userViewModel.recentItems) {
                if (selectedItem.lowercase(Locale.ROOT) != "hindi") {
                    lang = selectedItem
                }
            }
            return lang.lowercase(Locale.ROOT)
        }

    /**
     * emailLabel is wired as the female option and skipText as the male option; both get the
     * unselected text color and background before any choice is made.
     */
    private fun bindGenderButtons() {
        val binding = getBinding()
        binding.emailLabel
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.text500))
        binding.emailLabel
            .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.language_non_selected_bg))
        binding.skipText
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.text500))
        binding.skipText
            .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.language_non_selected_bg))
        binding.emailLabel.setOnClickListener(View.OnClickListener { v: View -> this.onFemaleClicked(v) })
        binding.skipText.setOnClickListener(View.OnClickListener { v: View -> this.onMaleClicked(v) })
    }


    private fun onMaleClicked(v: View) {
        selectGender("male")
    }

    private fun onFemaleClicked(v: View) {
        selectGender("female")
    }

    /**
     * True when any available language title contains the given text, ignoring case, so "tamil"
     * matches a title "Tamil"; a null list from the app gives false. The loop keeps going after
     * the first hit, which does not change the result.
     */
    private fun isLanguageAvailable(selectedLanguage: String): Boolean {
        var isLanguageAvailable = false
        val availableLanguages = RadioLyApplication.instance.getApp().getAvailableLanguages()
        if (availableLanguages != null) {
            for (lang in availableLanguages) {
                if (lang.title.contains(selectedLanguage, ignoreCase = true)) {
                    isLanguageAvailable = true
                }
            }
        }
        return isLanguageAvailable
    }


    private fun onNameFocusChanged(v: View, isFocused: Boolean) {
        if (!isFocused) {
            CommonLib.hideKeyboardForView(binding.emailInput)
        }
    }

    /**
     * An activated tap captures the age and ad link, then starts the submit by observing the user
     * entries; an inactive tap only shows a toast explaining what is missing. In both cases the
     * continue analytics event is sent afterwards with the activated flag.
     */
    private fun onContinueClicked(v: View) {
        if (binding.saveButton.isActivated) {
            // Parse failures leave the age at 0; handleSubmitResponse turns an empty age text into
            // -1 on its own.
            var currentAge = 0
            try {
                currentAge = binding.firstNameInput.text.toString().toInt()
            } catch (ignored: Exception) {
            }
            // The ad deep link is captured at tap time and handed to the observer together with
            // the parsed age.
            val adDeepLink = onboardingStates?.adDeepLink
            // Passes the raw age text, which may be empty, for the age-group tag.
            CommonLib.updateAgeGroupTag(binding.firstNameInput.text.toString(), fireBaseEventUseCase)
            fireBaseEventUseCase!!.trackUserDataCall("called")
            // Only the latest activated tap keeps an observer, and it handles a single response.
            userEntriesLiveData?.removeObservers(viewLifecycleOwner)
            // getUserEntries hands back a LiveData; it is kept in userEntriesLiveData so a later
            // tap can detach it, and it is observed with the view lifecycle owner so the callback
            // is tied to this view's lifetime.
            val userEntries = RadioLyApplication.instance.getApp().getDataRepository().getUserEntries()
            userEntriesLiveData = userEntries
            userEntries
                .observe(viewLifecycleOwner) { response ->
                    userEntries.removeObservers(viewLifecycleOwner)
                    handleSubmitResponse(
                        currentAge,
                        adDeepLink,
                        response
                    )
                }
        } else {
            // Inactive path: only decides which toast explains the problem.
            var currentAge = 0
            try {
                currentAge = binding.firstNameInput.text.toString().toInt()
            } catch (ignored: Exception) {
            }

            // An empty age becomes -1 so it is reported with the generic message rather than the
            // age rule.
            if (TextUtils.isEmpty(binding.firstNameInput.text)) {
                currentAge = -1
            }
            // Ages 0 to 12 get the age message, including non-numeric text, which parsed to 0. For
            // example "10" or "abc" produce the age toast, while an empty age field, or "30" with
            // a missing name, produce the generic one.
            if (currentAge > -1 && currentAge < 13) {
                CommonLib.showToast("You must be at least 13 years old to continue")
            } else {
                CommonLib.showToast("Please enter all the details to continue.")
            }
        }

        // Runs after either branch, so every tap, activated or not, is reported; with the age
        // field hidden the age is sent as "not requested".
        if (askAge!!) {
            var currentAge = 0
            try {
                currentAge = binding.firstNameInput.text.toString().toInt()
            } catch (ignored: Exception) {
            }
            fireBaseEventUseCase.trackFillDetailsContinue(
                binding.emailInput.text.toString(),
                userViewModel.selectedGender,
                selectedLanguage,
                currentAge.toString(),binding.saveButton.isActivated
            )
        } else {
            fireBaseEventUseCase.trackFillDetailsContinue(
                binding.emailInput.text.toString(),
                userViewModel.selectedGender,
                selectedLanguage,
                "not requested",binding.saveButton.isActivated
            )
        }
    }


    /**
     * Runs once per activated tap with the entries response. Every branch writes the profile
     * through saveUserInfo and then either updateUser when logged in or saveUserDetails otherwise,
     * sends the female and language events, and posts one EventBus event. A non-empty response
     * saves and posts with the ad link. An empty or null response takes the direct path when
     * showSelectionScreen is false, and otherwise splits on adShowId, on whether the chosen
     * language is available, and on the UAC state.
     */
    private fun handleSubmitResponse(
        currentAge: Int, adDeepLink: String?, response: List<*>?
    ) {
        fireBaseEventUseCase!!.trackUserDataCall("response")
        // Non-empty response: onboarding is marked done and the feed is opened with the captured
        // ad link.
        if (response != null && response.size > 0) {
            //mark already submitted details as successful
            CommonLib.markFilledPersonalDetails()

            //mark onboarding completed
            CommonLib.markOnBoardingCompleted()

            // saveUserInfo receives the parsed age only when the age field is shown and filled; an
            // empty age gives -1 and a hidden field always gives -1. For example "25" stores 25.
            if (askAge!!) {
                CommonLib.saveUserInfo(
                    binding.emailInput.text.toString(),
                    userViewModel.selectedGender.lowercase(Locale.ROOT),
                    selectedLanguage,
                    userViewModel.selectedQuery,
                    if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                )
            } else {
                CommonLib.saveUserInfo(
                    binding.emailInput.text.toString(),
                    userViewModel.selectedGender.lowercase(Locale.ROOT),
                    selectedLanguage,
                    userViewModel.selectedQuery,
                    -1
                )
            }


            // In this branch the UserModel passed to updateUser is built without an age, while the
            // later branches add one.
            if (CommonLib.isLoggedIn()) {
                RadioLyApplication.instance.getApp().getUserUseCase().updateUser(
                    UserModel(
                        CommonLib.getUserId(),
                        binding.emailInput.text.toString(),
                        userViewModel.selectedGender.lowercase(Locale.ROOT),
                        selectedLanguage,
                        userViewModel.selectedQuery
                    ), false
                )
            } else {
                // Logged-out users are saved through saveUserDetails, stamped with the current
                // time in milliseconds; its age argument follows the age text only, not askAge.
                val userUseCase = RadioLyApplication.instance.getApp().getUserUseCase()
                userUseCase.saveUserDetails(
                    binding.emailInput.text.toString(),
                    userViewModel.selectedGender.lowercase(Locale.ROOT),
                    selectedLanguage,
                    userViewModel.selectedQuery,
                    System.currentTimeMillis(),
                    if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                )
            }
            // Both "female" and "Female" count, though selectGender stores the lowercase form.
            if (userViewModel.selectedGender == "female" || userViewModel.selectedGender == "Female") {
                fireBaseEventUseCase.trackFemaleFirstOpen()
            }
            if (selectedLanguage.isNotEmpty()) {
                fireBaseEventUseCase.trackLanguageSelection(selectedLanguage.lowercase(Locale.ROOT))
            }
            // Opens the feed with the ad link captured when continue was tapped.
            EventBus.getDefault().post(PromoToFeedActivityEvent(null, false, adDeepLink))
        } else {
            //if no show details required, then navigate to feed directly.
            if (!showSelectionScreen) {
                //mark already submitted details as successful
                CommonLib.markFilledPersonalDetails()

                //mark onboarding completed
                CommonLib.markOnBoardingCompleted()

                if (askAge!!) {
                    CommonLib.saveUserInfo(
                        binding.emailInput.text.toString(),
                        userViewModel.selectedGender.lowercase(Locale.ROOT),
                        selectedLanguage,
                        userViewModel.selectedQuery,
                        if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                    )
                } else {
                    CommonLib.saveUserInfo(
                        binding.emailInput.text.toString(),
                        userViewModel.selectedGender.lowercase(Locale.ROOT),
                        selectedLanguage,
                        userViewModel.selectedQuery,
                        -1
                    )
                }

                if (CommonLib.isLoggedIn()) {
                    RadioLyApplication.instance.getApp().getUserUseCase().updateUser(
                        UserModel(
                            CommonLib.getUserId(),
                            binding.emailInput.text.toString(),
                            userViewModel.selectedGender.lowercase(Locale.ROOT),
                            selectedLanguage,
                            userViewModel.selectedQuery,
                            if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                        ), false
                    )
                } else {
                    val userUseCase = RadioLyApplication.instance.getApp().getUserUseCase()
                    userUseCase.saveUserDetails(
                        binding.emailInput.text.toString(),
                        userViewModel.selectedGender.lowercase(Locale.ROOT),
                        selectedLanguage,
                        userViewModel.selectedQuery,
                        System.currentTimeMillis(),
                        if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                    )
                }

                if (userViewModel.selectedGender == "female" || userViewModel.selectedGender == "Female") {
                    fireBaseEventUseCase.trackFemaleFirstOpen()
                }

                if (selectedLanguage.isNotEmpty()) {
                    fireBaseEventUseCase.trackLanguageSelection(selectedLanguage.lowercase(Locale.ROOT))
                }

                // True when any onboarding state is named onb_shows or onb_novel; such a state
                // stops the ad link from being posted directly below.
                val hasShowsOrNovelsState= onboardingStates?.states?.any { (it.name == "onb_shows" || it.name == "onb_novel") }.isTrue()

                // Redirect priority on this path: a deep_link_value in the stored referring
                // params, then the ad link when no shows or novel state exists, then the saved
                // gcdDeeplink, and finally navigateAfterOnboarding. With no stored params at all,
                // navigateAfterOnboarding is called directly.
                val appFlyerReferringParams = CommonLib.getAppFlyerReferringParams()
                if (!TextUtils.isEmpty(appFlyerReferringParams)) {
                    // The stored params are parsed as a JSON object, and only its
                    // "deep_link_value" key is read here.
                    val appFlyerParams = JSONObject(appFlyerReferringParams)
                    if (appFlyerParams.has("deep_link_value")) {
                        val deeplink = appFlyerParams.getString("deep_link_value")
                        EventBus.getDefault().post(PromoToFeedActivityEvent(null, false, deeplink))
                    } else {
                        if (!TextUtils.isEmpty(adDeepLink) && !hasShowsOrNovelsState) {
                            EventBus.getDefault()
                                .post(PromoToFeedActivityEvent(null, false, adDeepLink))
                        } else {
                            if (UserPrefs.gcdDeeplink.isNotEmpty()) {
                                val deeplinkUrl = UserPrefs.gcdDeeplink
                                // The saved link is reported to Crashlytics as a non-fatal
                                // GCDApiFillDetailsRedirectionException, then cleared from
                                // UserPrefs so it is posted only once.
                                FirebaseCrashlytics.getInstance()
                                    .recordException(GCDApiFillDetailsRedirectionException(deeplinkUrl.orEmpty()))
                                UserPrefs.gcdDeeplink = null
                                EventBus.getDefault().post(
                                    PromoToFeedActivityEvent(
                                        null, false,
                                        deeplinkUrl
                                    )
                                )
                            }else{
                                navigateAfterOnboarding(adDeepLink)
                            }
                        }
                    }
                }else{
                    navigateAfterOnboarding(adDeepLink)
                }
            } else {
                // Selection-screen path with an ad show id set: onboarding is marked done and the
                // feed event is posted with no deep link at all.
                if (!TextUtils.isEmpty(CommonLib.adShowId)) {
                    //mark already submitted details as successful
                    CommonLib.markFilledPersonalDetails()

                    //mark onboarding completed
                    CommonLib.markOnBoardingCompleted()

                    if (askAge!!) {
                        CommonLib.saveUserInfo(
                            binding.emailInput.text.toString(),
                            userViewModel.selectedGender.lowercase(Locale.ROOT),
                            selectedLanguage,
                            userViewModel.selectedQuery,
                            if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                        )
                    } else {
                        CommonLib.saveUserInfo(
                            binding.emailInput.text.toString(),
                            userViewModel.selectedGender.lowercase(Locale.ROOT),
                            selectedLanguage,
                            userViewModel.selectedQuery,
                            -1
                        )
                    }

                    if (CommonLib.isLoggedIn()) {
                        RadioLyApplication.instance.getApp().getUserUseCase().updateUser(
                            UserModel(
                                CommonLib.getUserId(),
                                binding.emailInput.text.toString(),
                                userViewModel.selectedGender.lowercase(Locale.ROOT),
                                selectedLanguage,
                                userViewModel.selectedQuery,
                                if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                            ), false
                        )
                    } else {
                        val userUseCase = RadioLyApplication.instance.getApp().getUserUseCase()
                        userUseCase.saveUserDetails(
                            binding.emailInput.text.toString(),
                            userViewModel.selectedGender.lowercase(Locale.ROOT),
                            selectedLanguage,
                            userViewModel.selectedQuery,
                            System.currentTimeMillis(),
                            if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                        )
                    }
                    if (userViewModel.selectedGender == "female" || userViewModel.selectedGender == "Female") {
                        fireBaseEventUseCase.trackFemaleFirstOpen()
                    }
                    if (selectedLanguage.isNotEmpty()) {
                        fireBaseEventUseCase.trackLanguageSelection(
                            selectedLanguage.lowercase(
                                Locale.ROOT
                            )
                        )
                    }
                    EventBus.getDefault().post(PromoToFeedActivityEvent(null))
                } else {
                    // When the chosen language is not among the app's available languages,
                    // onboarding is still marked done and the feed opens with the ad link.
                    if (!isLanguageAvailable(selectedLanguage)) {
                        //mark already submitted details as successful
                        CommonLib.markFilledPersonalDetails()

                        //mark onboarding completed
                        CommonLib.markOnBoardingCompleted()

                        if (askAge!!) {
                            CommonLib.saveUserInfo(
                                binding.emailInput.text.toString(),
                                userViewModel.selectedGender.lowercase(Locale.ROOT),
                                selectedLanguage,
                                userViewModel.selectedQuery,
                                if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                            )
                        } else {
                            CommonLib.saveUserInfo(
                                binding.emailInput.text.toString(),
                                userViewModel.selectedGender.lowercase(Locale.ROOT),
                                selectedLanguage,
                                userViewModel.selectedQuery,
                                -1
                            )
                        }

                        if (CommonLib.isLoggedIn()) {
                            RadioLyApplication.instance.getApp().getUserUseCase().updateUser(
                                UserModel(
                                    CommonLib.getUserId(),
                                    binding.emailInput.text.toString(),
                                    userViewModel.selectedGender.lowercase(Locale.ROOT),
                                    selectedLanguage,
                                    userViewModel.selectedQuery,
                                    if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                                ), false
                            )
                        } else {
                            val userUseCase = RadioLyApplication.instance.getApp().getUserUseCase()
                            userUseCase.saveUserDetails(
                                binding.emailInput.text.toString(),
                                userViewModel.selectedGender.lowercase(Locale.ROOT),
                                selectedLanguage,
                                userViewModel.selectedQuery,
                                System.currentTimeMillis(),
                                if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                            )
                        }
                        if (userViewModel.selectedGender == "female" || userViewModel.selectedGender == "Female") {
                            fireBaseEventUseCase.trackFemaleFirstOpen()
                        }
                        if (selectedLanguage.isNotEmpty()) {
                            fireBaseEventUseCase.trackLanguageSelection(
                                selectedLanguage.lowercase(
                                    Locale.ROOT
                                )
                            )
                        }
                        EventBus.getDefault()
                            .post(PromoToFeedActivityEvent(null, false, adDeepLink))
                    } else {

                        // Available language: the profile is saved, but unlike the other branches
                        // markFilledPersonalDetails and markOnBoardingCompleted are not called
                        // here.
                        if (askAge!!) {
                            CommonLib.saveUserInfo(
                                binding.emailInput.text.toString(),
                                userViewModel.selectedGender.lowercase(Locale.ROOT),
                                selectedLanguage,
                                userViewModel.selectedQuery,
                                if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                            )
                        } else {
                            CommonLib.saveUserInfo(
                                binding.emailInput.text.toString(),
                                userViewModel.selectedGender.lowercase(Locale.ROOT),
                                selectedLanguage,
                                userViewModel.selectedQuery,
                                -1
                            )
                        }

                        if (CommonLib.isLoggedIn()) {
                            RadioLyApplication.instance.getApp().getUserUseCase().updateUser(
                                UserModel(
                                    CommonLib.getUserId(),
                                    binding.emailInput.text.toString(),
                                    userViewModel.selectedGender.lowercase(Locale.ROOT),
                                    selectedLanguage,
                                    userViewModel.selectedQuery,
                                    if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                                ), false
                            )
                        } else {
                            val userUseCase = RadioLyApplication.instance.getApp().getUserUseCase()
                            userUseCase.saveUserDetails(
                                binding.emailInput.text.toString(),
                                userViewModel.selectedGender.lowercase(Locale.ROOT),
                                selectedLanguage,
                                userViewModel.selectedQuery,
                                System.currentTimeMillis(),
                                if ((binding.firstNameInput.text.toString().length == 0)) -1 else currentAge
                            )
                        }

                        if (userViewModel.selectedGender == "female" || userViewModel.selectedGender == "Female") {
                            fireBaseEventUseCase.trackFemaleFirstOpen()
                        }

                        if (selectedLanguage.isNotEmpty()) {
                            fireBaseEventUseCase.trackLanguageSelection(
                                selectedLanguage.lowercase(
                                    Locale.ROOT
                                )
                            )
                        }

                        val radioLyApplication = RadioLyApplication.instance
                        // UAC users whose data is ready get their campaign stored and a
                        // "redirected_from_uac" event with an empty bundle before the feed event
                        // carrying the ad link; everyone else gets the single-argument
                        // PromoToFeedActivityEvent.
                        if (radioLyApplication.getApp().isUacUser() && radioLyApplication.getApp().uacDataReady) {
                            CommonLib.setUacCampaign(radioLyApplication.getApp().getUacCampaign())
                            val bundle = Bundle()
                            fireBaseEventUseCase.trackEvent("redirected_from_uac", bundle)
                            EventBus.getDefault()
                                .post(PromoToFeedActivityEvent(null, false, adDeepLink))
                        } else {
                            EventBus.getDefault()
                                .post(PromoToFeedActivityEvent(adDeepLink))
                        }
                    }
                }
            }
        }
    }


    private fun onAgeClicked(v: View) {
        fireBaseEventUseCase.trackViewClickFull(
            "", "", "age", "button", "fill_details_screen", "", "", "", ""
        )
    }

    private fun onNameClicked(v: View) {
        fireBaseEventUseCase.trackViewClickFull(
            "", "", "fullname", "button", "fill_details_screen", "", "", "", ""
        )
    }

    /**
     * Uses the app's language configs, or, when they are null or empty, a fixed list: English
     * first outside India, judged by isIndiaCountry rather than the locale check used elsewhere,
     * then Hindi, Bengali and Tamil. For example an empty config yields three entries inside India
     * and four outside it.
     */
    private fun loadLanguageOptions() {
        languages = RadioLyApplication.instance.getApp().getLanguageConfigs()

        if (languages == null || languages!!.size < 1) {
            languages = ArrayList()
            if (!CommonLib.isIndiaCountry()) languages!!.add(
                LanguageConfigModel(
                    "English", "english", false
                )
            )
            languages!!.add(
                LanguageConfigModel(
                    "Hindi",
                    this.getString(R.string.lang_hindi_display),
                    false
                )
            )
            languages!!.add(
                LanguageConfigModel(
                    "Bengali",
                    this.getString(R.string.lang_bengali_display),
                    false
                )
            )
            languages!!.add(
                LanguageConfigModel(
                    "Tamil",
                    this.getString(R.string.lang_tamil_display),
                    false
                )
            )
        }
    }

    /**
     * Any value other than "male", ignoring case, styles the female option. The chosen option gets
     * the fixed color string and the selected background, the other the regular color and
     * background; the lowercase value is stored as selectedGender while the raw value is sent as
     * the user attribute, and the button is recomputed last.
     */
    private fun selectGender(which: String) {
        val binding = getBinding()
        if (which.lowercase(Locale.ROOT) == "male") {
            binding.emailLabel.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.text500
                )
            )
            binding.emailLabel
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.language_non_selected_bg))
            binding.skipText.setTextColor(Color.parseColor("#a80d1536"))
            binding.skipText
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.language_selected_drawable_bg))
        } else {
            binding.skipText
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.text500))
            binding.skipText
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.language_non_selected_bg))
            binding.emailLabel.setTextColor(Color.parseColor("#a80d1536"))
            binding.emailLabel
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.language_selected_drawable_bg))
        }
        userViewModel.selectedGender = which.lowercase(Locale.ROOT)
        CommonLib.hideKeyboardForView(binding.emailInput)
        fireBaseEventUseCase.trackViewClickFull(
            "", "", "gender", "button", "fill_details_screen", "", "", "", ""
        )
        CommonLib.setMoEngageUserAttr(requireContext(), "gender", which)
        updateContinueButton()
    }

    /**
     * Fills the form only when a first name is saved. A name equal to "anonymous" in any case is
     * not copied into the field, but gender and language are still restored. Gender must match
     * "male" or "female" exactly, and the preferred language is added to recentItems once for each
     * option whose title equals it exactly.
     */
    private fun prefillFromProfile() {
        if (!TextUtils.isEmpty(CommonLib.getFirstName())) {
            if (CommonLib.getFirstName().lowercase(Locale.ROOT) != "anonymous") {
                binding.emailInput.setText(CommonLib.getFirstName())
                updateContinueButton()
            }
            if (!TextUtils.isEmpty(CommonLib.getGender())) {
                if ("male" == CommonLib.getGender()) {
                    selectGender("male")
                    userViewModel.selectedGender = "male"
                } else if ("female" == CommonLib.getGender()) {
                    selectGender("female")
                    userViewModel.selectedGender = "female"
                }
                updateContinueButton()
            }
            if (!TextUtils.isEmpty(CommonLib.getPreferredLanguage())) {
                if (languages != null) {
                    for (lang in languages!!) {
                        if (CommonLib.getPreferredLanguage() == lang.title) {
                            userViewModel.recentItems.add(CommonLib.getPreferredLanguage())
                        }
                    }
                }
                updateContinueButton()
            }
        }
    }

    /**
     * Shows the chips, then either auto-selects a lone option and hides the list, or builds the
     * adapter over the shared view model and syncs the preSelected flags with recentItems.
     */
    private fun setupLanguageChips() {
        //reset visibilities of chips
        binding.optionsList.visibility = View.VISIBLE
        binding.lastNameLabel.visibility = View.VISIBLE

        if (languages != null) {
            if (languages!!.size == 1
            ) {
                // A single option is chosen as its lowercased title without showing any chips.
                onLanguageSelected(languages!![0].title.lowercase())

                binding.optionsList.hide()
                binding.lastNameLabel.hide()
            } else {
                // The adapter is given the same userViewModel and this fragment as its listener.
                languageAdapter = LanguageAdapter(requireActivity(), languages, userViewModel, this, false)
                binding.optionsList.adapter = languageAdapter
                // With a selection already present, only the option whose title equals its first
                // entry, case-sensitively, is marked preSelected; for example titles "Hindi" and
                // "Tamil" with recentItems ["Tamil"] mark Tamil only. Otherwise each preSelected
                // option is moved into recentItems as its lowercased title and its flag cleared.
                if (userViewModel.recentItems.size > 0) {
                    for (lang in languages.orEmpty()) {
                        lang.preSelected = lang.title == userViewModel.recentItems[0].toString()
                    }
                } else {
                    for (lang in languages.orEmpty()) {
                        if (lang.preSelected == true) {
                            userViewModel.recentItems.add(lang.title.lowercase())
                            lang.preSelected = false
                        }
                    }
                }
                languageAdapter?.notifyDataSetChanged()
            }
        }
        // Runs on both paths, and also when languages is null, so the button reflects the language
        // requirement right away.
        updateContinueButton()
    }

    // Shows the onboarding/login screen again when it is still pending and no ad link is set,
    // otherwise opens the feed.
    private fun navigateAfterOnboarding(adDeepLink : String?){

        // getAdUri is checked separately from the adDeepLink argument; the return after the login
        // event keeps the feed event from also being posted.
        val isStartOnboarding = CommonLib.shouldShowOnboardingScreen()
        val ad_uri = CommonLib.getAdUri()

        if(isStartOnboarding && TextUtils.isEmpty(ad_uri)){
            EventBus.getDefault().post(
                ShowLoginEvent(true)
            )
            return
        }

        EventBus.getDefault()
            .post(PromoToFeedActivityEvent(null, false, adDeepLink))

    }

}
