/*
 * Collects a phone number together with a dial code chosen from the application's country list,
 * asks LibraryViewModel to send an OTP, and on success passes the number to the hosting
 * WalkthroughActivity. The chosen country lives in the companion object, so it is shared by every
 * instance and outlives a single fragment. Startup first tries to match the device country code,
 * and if that fails it falls back to the first country in the list. The picker sheet reorders the
 * application's country list in place, so later reads of that list see the chosen country first.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.ActivityPhoneNumberLoginBinding
import com.prinelix.novel.app.models.CountryModel
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import app.share.hide
import app.share.show
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.viewmodel.LibraryViewModel
import javax.inject.Inject

class PhoneNumberFragment : Fragment() {
    private var _binding: ActivityPhoneNumberLoginBinding? = null
    val binding get() = _binding!!

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    companion object {
        /**
         * Being in the companion object, this single value is shared across instances;
         * setSelectedCountry only assigns it and does not update the dial code shown on screen.
         */
        private var selectedCountry: CountryModel? = null

        fun setSelectedCountry(model: CountryModel?) {
            selectedCountry = model
        }
    }

    /**
     * Read from the "show_back" argument, false when there are no arguments, and passed unchanged
     * to proceedWithPhoneNumber.
     */
    private var showBack: Boolean = false
    private lateinit var genericViewModel: LibraryViewModel

    // --- UI Update Functions ---
    private fun selectCountry(countryModel: CountryModel) {
        val dialCode = countryModel.dialCode
        binding.countryCode.text = dialCode
        selectedCountry = countryModel // Update the currently selected country
    }

    /**
     * This acts only when no dial code is shown yet, so a country already chosen is kept; a null
     * or empty list leaves both the view and selectedCountry unchanged.
     */
    private fun selectDefaultCountry() {
        if (binding.countryCode.text.isEmpty()) {
            val countries = RadioLyApplication.instance.countries
            if (!countries.isNullOrEmpty()) {
                binding.countryCode.text = countries[0].dialCode
                selectedCountry = countries[0] // Default to the first
            }
        }
    }

    // --- UI Setup ---
    private fun setupViews() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The overlay stays for 0 to 7 characters and goes away from 8 on, so "1234567"
                // keeps it and "12345678" removes it; a null sequence counts as length 0.
                if ((s?.length ?: 0) > 7) {
                    binding.loginOverlay.hide()
                } else {
                    binding.loginOverlay.show()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.loginButton.setOnClickListener { onNextClicked(it) }
        binding.countryPickerView.setOnClickListener { showCountryPicker(it) }

        // Any exception while looking up the list or the device country code ends in the same
        // fallback as finding no match.
        try {
            val countries = RadioLyApplication.instance.countries
            val defaultCountry = countries?.firstOrNull {
                it.code == CommonLib.getCountryCode()
            }

            if (defaultCountry != null) {
                selectCountry(defaultCountry)
            } else {
                selectDefaultCountry() // Fallback to first country
            }

        } catch (ex: Exception) {
            selectDefaultCountry() // Fallback on error
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onNextClicked(itemView: View) {
        binding.progressOverlay.show()
        // The number is a plain concatenation of the shown dial code and the typed text, so "+1"
        // and "5550100" give "+15550100"; the dial code is also sent on its own.
        val phoneNumber = "${binding.countryCode.text}${binding.phoneNumberEditText.text}"
        // Each press adds a new observer bound to the view lifecycle, and the result is read as a
        // Boolean.
        genericViewModel.sendOtp(phoneNumber, binding.countryCode.text.toString()).observe(viewLifecycleOwner) {
            onRegisterResult(phoneNumber, it as Boolean)
        }
    }

    private fun onRegisterResult(phoneNumber: String, success: Boolean) {
        binding.progressOverlay.hide()
        if (success) {
            // A successful send moves on only when hosted by WalkthroughActivity; under any other
            // host the overlay is hidden and nothing else happens.
            if (requireActivity() is WalkthroughActivity) {
                (requireActivity() as WalkthroughActivity).proceedWithPhoneNumber(phoneNumber, binding.countryCode.text.toString(), showBack)
            }
        } else {
            Toast.makeText(
                requireActivity(),
                "Please Try Again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showCountryPicker(view: View) {
        // With no country list the picker does not open. Otherwise the selected country is removed
        // and reinserted at index 0 of the application's own list, so it shows first in the sheet
        // and also becomes the entry selectDefaultCountry would choose.
        val countries = RadioLyApplication.instance.countries ?: return
        countries.removeAll { isSelectedCountry(it) }
        selectedCountry?.let { countries.add(0, it) }
        val sheet = CountryPickerBottomSheet(countries) { country -> onCountrySelected(country) }
        sheet.show(requireActivity().supportFragmentManager, "CountryPickerSheet")
    }

    private fun isSelectedCountry(country: CountryModel): Boolean {
        // Matching is against selectedCountry itself, so other countries that share its dial code
        // stay in the list.
        return country == selectedCountry
    }

    /**
     * Called when a country is selected in the CountryPickerBottomSheet.
     */
    private fun onCountrySelected(country: CountryModel) {
        selectCountry(country)
    }

    /**
     * Arguments are read here, before onViewCreated runs setupViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showBack = it.getBoolean("show_back")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityPhoneNumberLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RadioLyApplication.component.getFragmentComponent().inject(this)
        val application = requireActivity().application
        genericViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(LibraryViewModel::class.java)

        setupViews()
        fireBaseEventUseCase.logScreenView("enter_number_fragment")

    }
}
