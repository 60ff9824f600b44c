/*
 * Collects a reason for cancelling a subscription and submits it through the activity-scoped
 * LibraryViewModel. Checking a radio button stores its label and restyles the submit button.
 * Submitting observes the LiveData returned by logMessage, and a true result sets cancelled, sends
 * two analytics events and swaps the survey for the final message. Tapping the title empties the
 * back stack and opens ManageSubscriptionFragment in the settings container. Injection happens in
 * onCreate, before any handler uses fireBaseEventUseCase.
 */
package app.payment.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.CancelSubscriptionReasonFragmentBinding
import app.events.ScreenNameEvent
import app.share.hide
import app.share.show
import app.viewmodel.LibraryViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SubscriptionCancelFragment : BaseFragment<CancelSubscriptionReasonFragmentBinding, LibraryViewModel>() {

    /**
     * Holds the text of the checked radio button. It is null until the first selection, and
     * onSubmitClicked does nothing while it is null.
     */
    private var selectedReason: String? = null
    /**
     * Becomes true only after a successful submission. Other code reads it through isCancelled.
     */
    private var cancelled = false

    lateinit var genericViewModel: LibraryViewModel

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    companion object {
        fun newInstance() = SubscriptionCancelFragment()
    }

    val isCancelled
        get() = cancelled

    override fun getViewModelClass(): Class<LibraryViewModel>? {
        return null
    }

    override fun createBinding(): CancelSubscriptionReasonFragmentBinding {
        return CancelSubscriptionReasonFragmentBinding.inflate(layoutInflater)
    }

    /**
     * A null or empty reason gets the muted text colour. Once a reason is set, the button gets the
     * themed background and white text.
     */
    private fun updateSubmitButton() {
        if (selectedReason.isNullOrEmpty().not()) {
            getBinding().submitButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.round_corner_button_themed)
            getBinding().submitButton.setTextColor(Color.WHITE)
        } else {
            getBinding().submitButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text100))
        }
    }

    private fun onReasonSelected(parentView: View, group: RadioGroup?, checkedId: Int) {
        // The button is looked up in the fragment's root view by the checked id, so the stored
        // reason is its label text.
        val checkedRadioButton = parentView.findViewById<RadioButton>(checkedId)
        selectedReason = checkedRadioButton?.text.toString()
        updateSubmitButton()
    }

    private fun onSubmitClicked(parentView: CancelSubscriptionReasonFragmentBinding, view: View) {
        selectedReason?.let {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            // Each tap on submit starts a new logMessage call with its own observer.
            genericViewModel.logMessage(it).observe(viewLifecycleOwner) { success ->
                onCancellationResult(parentView, success as Boolean)
            }
        }
    }

    private fun onCancellationResult(parentView: CancelSubscriptionReasonFragmentBinding, success: Boolean) {
        // A false result leaves the survey on screen, so the user can submit again.
        if (success) {
            cancelled = true
            fireBaseEventUseCase.trackEvent("subscription_cancelled")
            // Sends the reason that was selected when submit was tapped.
            fireBaseEventUseCase.trackSubscriptionCancelled(selectedReason)

            // Update UI to show cancellation success
            parentView.surveyLayout.hide()
            parentView.finalMessageLayout.show()
            parentView.cancelActionContainer.hide()
        }
    }

    private fun returnToSettings(view: View) {
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            // Pops one entry per count, each one synchronously, so the stack is empty before the
            // new transaction. For example, a count of 3 means three pops.
            repeat(fragmentManager.backStackEntryCount) {
                fragmentManager.popBackStackImmediate()
            }

            // The manage screen is pushed onto the freshly emptied back stack, so it becomes its
            // only entry.
            fragmentManager.beginTransaction()
                ?.setCustomAnimations(R.animator.slide_fade_in_with_zoom, R.animator.slide_fade_out_with_zoom, R.animator.slide_fade_in_pop_with_zoom, R.animator.slide_fade_out_pop_with_zoom)
                ?.replace(R.id.settings_container, ManageSubscriptionFragment.newInstance())
                ?.addToBackStack(null)
                ?.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        genericViewModel = ViewModelProvider(requireActivity())[LibraryViewModel::class.java]
        // Injection must come before the trackEvent call below, because fireBaseEventUseCase is
        // lateinit and throws if it is read first.
        RadioLyApplication.instance.appComponent.inject(this)
        fireBaseEventUseCase.trackEvent("reason_subscription_cancellation")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().surveyLayout.show()
        // The greeting puts the name from CommonLib in front of the fixed apology text.
        getBinding().footerText.text = "${CommonLib.getFirstNameOrFromFullName()}, we’re sorry to see you go."
        EventBus.getDefault().post(ScreenNameEvent("Cancel Subscription"))
        getBinding().reasonGroup.setOnCheckedChangeListener { group, checkedId ->
            onReasonSelected(view, group, checkedId)
        }
        // Sets the initial unselected styling before any reason is checked.
        updateSubmitButton()
        getBinding().submitButton.setOnClickListener { view1 ->
            onSubmitClicked(getBinding(), view1)
        }
        // The title acts as the way back to the subscription settings screen.
        getBinding().titleText.setOnClickListener { view1 ->
            returnToSettings(view1)
        }
    }
}
