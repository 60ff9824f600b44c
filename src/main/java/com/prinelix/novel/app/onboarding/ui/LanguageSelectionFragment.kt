/*
 * Shows a two-column grid of languages during onboarding and sends the user onward once one is
 * chosen. Onboarding states come in through CommonLib.observeOnboardingStates on the
 * activity-scoped SearchViewModel. The callback stores them, records whether "onb_shows" is
 * present, applies any server heading and builds the list from server languages, the application's
 * configs or a built-in fallback. Taps come back through onLanguageSelected, which keeps at most
 * one code selected and updates the continue button. Continuing saves the chosen language, then
 * opens either OnBoardingStepsActivity or the feed with the ad deep link.
 */
package com.prinelix.novel.app.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.language.ui.LanguageAdapter
import com.prinelix.novel.OnBoardingStepsActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.LanguageConfigModel
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.databinding.LanguageSelectionBinding
import app.decoration.ItemSpacingDecoration
import java.util.Locale
import javax.inject.Inject
import app.viewmodel.SearchViewModel

class LanguageSelectionFragment : Fragment(), LanguageAdapter.OnLanguageSelectedListener {
    private var binding: LanguageSelectionBinding? = null
    lateinit var userViewModel: SearchViewModel
    /**
     * Throws until onCreateView has assigned binding, so only use it from onCreateView onward.
     */
    val getBinding get() = binding!!
    /**
     * Replaced wholesale by fetchLanguageConfigs and by the server list, then handed to the
     * adapter when setupLanguageList runs.
     */
    private var languageConfigs: ArrayList<LanguageConfigModel>? = ArrayList()
    /**
     * The adapter receives this same list as selectedLanguageList, so changes made in
     * onLanguageSelected show after notifyDataSetChanged.
     */
    private val selectedLanguages: ArrayList<String> = ArrayList()

    private var languageAdapter: LanguageAdapter? = null
    private var onboardingStates: OnboardingStatesModel? = null

    /**
     * Only ever set to true, once a states payload contains "onb_shows"; a later payload without
     * it does not clear the flag.
     */
    private var onbShowsEnabled = false

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the next line already uses fireBaseEventUseCase.
        RadioLyApplication.getInstance().getAppComponent().inject(this)
        fireBaseEventUseCase.trackScreenView("language")
        // The provider is scoped to the activity, so this fragment shares the SearchViewModel
        // instance with other fragments in the same activity.
        userViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LanguageSelectionBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    companion object {
        fun newInstance(): LanguageSelectionFragment {
            val fragment = LanguageSelectionFragment()
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOnboardingStates()
        getBinding.confirmButton?.apply {
            setOnClickListener { onContinueClicked(it) }
        }
    }

    /**
     * The button is never disabled, only activated, so taps with no selection still reach this
     * method and end in the toast branch.
     */
    private fun onContinueClicked(view: View) {
        fireBaseEventUseCase.trackLanguageContinue(
            view.isActivated.toString(),
            getSelectedLanguageCode()
        )

        if (view.isActivated) {
            val states = onboardingStates
            if (onbShowsEnabled && states != null) {
                // The detail screen opens only when onb_shows was seen, states are loaded and
                // CommonLib accepts them; every other activated case goes to the feed.
                val isOnbcompleted = CommonLib.hasRequiredOnboardingStates(states)
                if (isOnbcompleted) {
                    // Saves the language before leaving, the same way navigateToAdDeepLink does,
                    // so both exits store the choice.
                    RadioLyApplication.getInstance().getUserUseCase().saveUserDetails(
                        null, null, getSelectedLanguageCode(), null, System.currentTimeMillis(), -1
                    )
                    CommonLib.saveAppLanguage(getSelectedLanguageCode())
                    val intent = Intent(requireActivity(), OnBoardingStepsActivity::class.java)
                    intent.action = "details"
                    intent.putExtra("isSkip", true)
                    intent.putExtra("onboarding_states_extra", onboardingStates)
                    intent.putExtra("show_back", false)
                    intent.putExtra("has_collected_lang", true)
                    // Starts the activity for a result with request code 321, passing the states
                    // and flags that mark the language as already collected.
                    startActivityForResult(intent, 321)
                    fireBaseEventUseCase.trackLoginWallSkipClick()
                } else {
                    navigateToAdDeepLink()
                }
            } else {
                navigateToAdDeepLink()
            }
        } else {
            CommonLib.showToast("Please select a language")
        }
    }

    private fun observeOnboardingStates() {
        CommonLib.observeOnboardingStates(userViewModel, this, object : LoginFragment.LoginStatesCallback {
            override fun onStatesLoaded(states: OnboardingStatesModel?) {
                setOnboardingStates(states)

                // onb_shows handling
                if (states?.states?.firstOrNull { it.name == "onb_shows" } != null) {
                    // Only the state's presence counts here; its props are not read.
                    onbShowsEnabled = true
                }

                // language_pref handling
                states?.states?.firstOrNull { it.name == "language_pref" }?.let { languageState ->
                    languageState.props?.languageScreenHeading?.let { heading ->
                        if (heading.isNotEmpty()) {
                            // An empty or missing heading leaves the layout's own title in place.
                            getBinding.titleText.text = heading
                        }
                    }

                    // These server languages are applied again after the fetchLanguageConfigs calls
                    // that follow, which replace languageConfigs unconditionally.
                    languageState.props?.languages?.let { languages ->
                        languageConfigs = languages
                    }
                    fetchLanguageConfigs()
                }
                if (states != null) {
                    fetchLanguageConfigs()
                }
                // The list shown comes from the server languages when the states contain them,
                // otherwise from the application's configs or the built-in fallback.
                fetchLanguageConfigs()
                // After the fallback loads above, this puts the server list back, so it wins
                // whenever "language_pref" carries languages.
                states?.states?.firstOrNull { it.name == "language_pref" }?.props?.languages?.let { languageConfigs = it }
                // The adapter is built only after languageConfigs has its final value for this
                // payload.
                setupLanguageList()
            }
        }, true)
    }

    private fun updateContinueButtonState() {
        getBinding.confirmButton?.apply {
            // Activated means exactly one language is selected, because onLanguageSelected never
            // keeps more than one.
            isActivated = selectedLanguages.isNotEmpty()
        }
    }

    // The last selected language other than Hindi wins; Hindi is the fallback
    private fun getSelectedLanguageCode(): String {
        // For example, ["Bengali"] returns "bengali", ["Hindi"] returns "hindi", and an empty
        // selection also returns "hindi".
        var code = "hindi"
        for (i in selectedLanguages) {
            val lang = i.lowercase(Locale.ROOT)
            if (lang != "hindi") {
                code = i
            }
        }
        return code.lowercase(Locale.ROOT)
    }

    private fun navigateToAdDeepLink() {
        RadioLyApplication.getInstance().getUserUseCase().saveUserDetails(
            null, null, getSelectedLanguageCode(), null, System.currentTimeMillis(), -1
        )
        CommonLib.saveAppLanguage(getSelectedLanguageCode())
        // Null when no states have arrived yet or the states carry no ad deep link.
        val deepLink: String? = onboardingStates?.adDeepLink
        CommonLib.openFeed(requireContext(), deepLink)
    }

    private fun fetchLanguageConfigs() {
        languageConfigs = RadioLyApplication.getInstance().getLanguageConfigs()
        // The fallback applies only when the application returns null or an empty list; any
        // non-empty config list is used as is.
        if (languageConfigs == null || languageConfigs!!.size < 1) {
            languageConfigs = ArrayList()
            if (!CommonLib.isIndiaCountry()) {
                // English is listed only outside India, so the fallback has four entries abroad
                // and three in India: Hindi, Bengali and Tamil.
                languageConfigs?.add(LanguageConfigModel("English", "english", false))
            }
            languageConfigs?.apply {
                add(
                    LanguageConfigModel(
                        "Hindi", getString(R.string.lang_hindi_display), false
                    )
                )
                add(
                    LanguageConfigModel(
                        "Bengali", getString(R.string.lang_bengali_display), false
                    )
                )
                add(
                    LanguageConfigModel(
                        "Tamil", getString(R.string.lang_tamil_display), false
                    )
                )
            }
        }
    }

    private fun setupLanguageList() {
        languageAdapter = LanguageAdapter(
            context = requireContext(),
            languages = languageConfigs,
            selectedLanguageList = selectedLanguages,
            onLanguageSelectedListener = this
        )

        getBinding.languageSelectionRv.apply {
            adapter = languageAdapter
            // Two columns, with 14dp of spacing converted to pixels and handed to the decoration
            // along with the span count of 2.
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(
                ItemSpacingDecoration(
                    CommonLib.dpToPx(14f).toInt(),
                    2
                )
            )
        }
    }

    /**
     * The adapter calls this on each tap; it logs a fixed click event before changing the
     * selection.
     */
    override fun onLanguageSelected(language: String?, update: Boolean) {
        fireBaseEventUseCase.trackViewClickFull(
            "",
            "",
            "language_preference",
            "button",
            "language",
            "",
            "",
            "",
            ""
        )

        // Tapping the selected language clears it; tapping another replaces it. For example,
        // ["tamil"] with a tap on bengali becomes ["bengali"], and a second tap on bengali leaves
        // [].
        if (selectedLanguages.contains(language)) {
            selectedLanguages.remove(language)
        } else {
            selectedLanguages.clear()
            selectedLanguages.add(language!!)
        }

        languageAdapter?.notifyDataSetChanged()
        updateContinueButtonState()
    }

    /**
     * Public, so callers other than the states callback can also supply the states that
     * onContinueClicked and navigateToAdDeepLink read.
     */
    fun setOnboardingStates(onboardingStates: OnboardingStatesModel?) {
        this.onboardingStates = onboardingStates
    }
}
