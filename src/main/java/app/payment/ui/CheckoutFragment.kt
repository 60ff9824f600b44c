/*
 * Collects address details for a cash-on-delivery order and submits them. Typing six characters
 * into cvvInput starts a lookup through LibraryViewModel. Its result fills the read-only
 * expiryInput and zipInput fields, or shows an error banner when it is null. Every text change
 * re-runs refreshOrderButton, which activates the order button only when all five fields hold
 * text. Tapping the button repeats that check and sends the order through LibraryViewModel. On
 * success it marks the user unlocked and VIP and swaps in PremiumWelcomeFragment.
 */
package app.payment.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.checkout.PurchaseViewModel
import app.databinding.PaymentCodeFormBinding
import app.viewmodel.LibraryViewModel
import com.google.android.material.appbar.AppBarLayout
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.payments.models.PincodeServicePostOfficeModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import kotlin.math.abs

class CheckoutFragment : BaseFragment<PaymentCodeFormBinding, ViewModel>() {

    companion object {

        fun newInstance(): CheckoutFragment {
            return CheckoutFragment()
        }
    }

    /**
     * Set by the injection call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fireBaseEventUseCase: AnalyticsTracker


    /**
     * Both view models are fetched from the activity's ViewModelProvider, so other fragments of
     * the same activity share these instances.
     */
    lateinit var checkoutViewModel: PurchaseViewModel
    lateinit var genericViewModel: LibraryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.getInstance().sharedDiComponent.inject(this)
        checkoutViewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
        genericViewModel = ViewModelProvider(requireActivity()).get(LibraryViewModel::class.java)
        fireBaseEventUseCase.logScreenLoad("cash_on_delivery")
    }

    /**
     * Supplies no view model class; the fragment works only through the two activity-scoped
     * models.
     */
    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the payment state with an empty string and -1 whenever the view is torn down. The
        // order result handler does the same.
        CommonLib.setPaymentState(
            "",
            -1
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        // The two lookup-filled fields get no key listener, no clicks, no focus and no cursor, so
        // the user cannot type into them; only fetchPincodeDetails and the clearing branch below
        // write them.
        binding.expiryInput.keyListener = null
        binding.zipInput.keyListener = null
        binding.expiryLayout.isClickable = false
        binding.zipLayout.isClickable = false
        binding.expiryInput.isClickable = false
        binding.zipInput.isClickable = false
        binding.expiryInput.isEnabled = false
        binding.zipInput.isEnabled = false
        binding.expiryInput.isCursorVisible = false
        binding.zipInput.isCursorVisible = false
        // Sets the button label and state once for the initial, usually empty, fields before any
        // watcher fires.
        refreshOrderButton()

        binding.headerImage.setOnClickListener { v: View? ->
            onBackClicked(
                v
            )
        }

        // The listener keeps the binding and the fragment so it can reach the private
        // createPlaceholderDrawable.
        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(binding,this))

        binding.cvvInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The banner is hidden on every edit, so an earlier lookup failure stays visible
                // only until the next keystroke.
                hideBanner()
                // Only a length of exactly 6 triggers a lookup; 5 or 0 characters clear both
                // filled fields. Clearing them deactivates the order button again through their
                // own watchers.
                if (s?.length == 6) {
                    fetchPincodeDetails(s.toString())
                } else {
                    binding.expiryInput.setText("")
                    binding.zipInput.setText("")
                }
            }

        })


        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshOrderButton()
            }

        })


        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshOrderButton()
            }

        })


        binding.expiryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshOrderButton()
            }

        })


        binding.zipInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshOrderButton()
            }

        })


        getBinding().applyButton.setOnClickListener { v: View? ->
            placeOrder(
                v
            )
        }
    }

    /**
     * Uses isActivated, not isEnabled, so the button stays clickable while inactive; placeOrder
     * repeats the same five-field check so an early tap does nothing. Example: four fields filled
     * and zipInput empty gives false and the "ENTER ADDRESS DETAILS" label.
     */
    private fun refreshOrderButton(){
        getBinding().apply {
            val code = codeInput.text.toString()
            val name = nameInput.text.toString()
            val cvv = cvvInput.text.toString()
            val expiry = expiryInput.text.toString()
            val zip = zipInput.text.toString()
            applyButton.isActivated = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(cvv) && !TextUtils.isEmpty(expiry) && !TextUtils.isEmpty(zip)

            if(applyButton.isActivated){
                applyButton.text = "CONFIRM AND PLACE ORDER"
            } else {
                applyButton.text = "ENTER ADDRESS DETAILS"
            }
        }
    }
    /**
     * Each call observes the LiveData returned for that pincode, tied to the view lifecycle, so no
     * result is delivered after the view is destroyed.
     */
    private fun fetchPincodeDetails(pincode: String) {
        genericViewModel.fetchPincodeDetails(pincode)
            .observe(viewLifecycleOwner, { result -> val data = result as PincodeServicePostOfficeModel?
                if (data != null) {
                    getBinding().apply {
                        // The lookup's block goes into expiryInput and its state into zipInput;
                        // each setText also fires that field's watcher, which refreshes the
                        // button.
                        val city = data.block
                        val state = data.state
                        expiryInput.setText(city)
                        zipInput.setText(state)
                    }
                } else {
                    getBinding().apply {
                        expiryInput.setText("")
                        zipInput.setText("")
                        // A null result empties both fields and shows the banner, leaving the
                        // button inactive.
                        showBanner()
                    }
                }
            })
    }

    override fun createBinding(): PaymentCodeFormBinding {
        return PaymentCodeFormBinding.inflate(layoutInflater)
    }

    private fun onBackClicked(view: View?) {
        activity?.onBackPressed()
    }

    /**
     * getBindingOrNull makes a tap that arrives after the view is gone a no-op.
     */
    private fun placeOrder(view: View?) {
        getBindingOrNull()?.apply {
            val code = codeInput.text.toString()
            val name = nameInput.text.toString()
            val cvv = cvvInput.text.toString()
            val expiry = expiryInput.text.toString()
            val zip = zipInput.text.toString()

            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(cvv) && !TextUtils.isEmpty(expiry) && !TextUtils.isEmpty(zip)) {
                fireBaseEventUseCase.logClickEvent(
                    "",
                    "",
                    "CONFIRM AND PLACE ORDER",
                    "button",
                    "cash_on_delivery",
                    "",
                    "",
                    "",
                    ""
                )
                genericViewModel.createAddressOrder(
                    checkoutViewModel.obfuscatedProfileId!!,
                    code,
                    name,
                    cvv,
                    expiry,
                    zip
                )
                    .observe(this@CheckoutFragment.viewLifecycleOwner) { result -> val success = result as Boolean
                        // The payment state is reset before the result is checked, so both success
                        // and failure leave it at "" and -1.
                        CommonLib.setPaymentState(
                            "",
                            -1
                        )
                        if (success) {
                            genericViewModel.logSourceEvent("cod", "cash_on_delivery", 0.0, null)
                            CommonLib.setUserUnlockedStatus(true)
                            CommonLib.setUserVipStatus(true)
                            RadioLyApplication.getInstance().isRatingEnabled = false
                            activity?.also {
                                // Replaces the container with a non-premium welcome screen (null
                                // currency, false), so it shows the VIP visuals, and adds the
                                // change to the back stack.
                                it.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                                    R.animator.slide_fade_in_with_zoom,
                                    R.animator.slide_fade_out_with_zoom,
                                    R.animator.slide_fade_in_pop_with_zoom,
                                    R.animator.slide_fade_out_pop_with_zoom
                                )?.replace(
                                    R.id.container,
                                    PremiumWelcomeFragment.newInstance(
                                        null,false
                                    )
                                )?.addToBackStack(null)?.commit()
                            }

                        } else {
                            // On failure the form stays as filled, so the user can tap again.
                            CommonLib.showToast("Some error occurred. please try any other payment method")
                        }
                    }
            }
        }
    }

    private fun hideBanner(){
        getBinding().invaildText.visibility = View.GONE
    }

    private fun showBanner(){
        getBinding().invaildText.visibility = View.VISIBLE
    }

    private fun createPlaceholderDrawable(): Drawable {
        return ColorDrawable(resources.getColor(R.color.dove))
    }

    /**
     * Nested class with access to the fragment's private members; it switches the form background
     * as the app bar collapses.
     */
    private class ToolbarOffsetListener(private val formBinding: PaymentCodeFormBinding,private val fragment: CheckoutFragment) : AppBarLayout.OnOffsetChangedListener {

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            appBarLayout?.apply {
                val totalScrollRange = totalScrollRange

                // Once scrolled past half of the scroll range, give the form container
                // a solid background; otherwise clear it.
                if (abs(verticalOffset) > totalScrollRange / 2) {
                    // Example: totalScrollRange 300 gives a threshold of 150, so an offset of -151
                    // sets the solid colour and -150 clears it. An odd range such as 301 also
                    // gives 150 because of integer division.
                    formBinding.formContainer.background = fragment.createPlaceholderDrawable()
                } else {
                    formBinding.formContainer.background = null
                }
            }
        }
    }
}
