/*
 * Shows the cancel-subscription screen and routes the user either back or on to the next
 * cancellation step. Creation injects dependencies and records a screen-load analytics event. Once
 * the view exists, a screen-name event is posted on the default EventBus and both buttons are
 * wired. One button pops back through the activity. The other replaces the settings container with
 * SubscriptionCancelFragment.
 */
package app.payment.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.databinding.CancelSubscriptionBinding
import app.events.ScreenNameEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus as c_2

class CancelSubscriptionFragment : BaseFragment<CancelSubscriptionBinding, ViewModel>() {
    companion object {
        fun newInstance() = CancelSubscriptionFragment()
    }
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    /**
     * Returns null, so this screen hands no view model type to the base class and works only
     * through its binding.
     */
    override fun getViewModelClass(): Class<ViewModel>? = null
    override fun createBinding(): CancelSubscriptionBinding = CancelSubscriptionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the tracking call below, because the tracker is lateinit
        // and reading it before injection throws.
        RadioLyApplication.getInstance().getAppComponent().inject(this)
        fireBaseEventUseCase.trackScreenLoad("cancel_subscription")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        c_2.getDefault().post(ScreenNameEvent("Cancel Subscription"))
        getBinding().neverMindBtn.setOnClickListener {
            onBackClicked(it)
        }
        getBinding().cancelSubBtn.setOnClickListener {
            openSettings(it)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun openSettings(view: View) {
        // The transaction is added to the back stack, so pressing back returns to this screen. The
        // null-safe chain does nothing when the fragment has no activity.
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.animator.slide_fade_in_with_zoom,
                R.animator.slide_fade_out_with_zoom,
                R.animator.slide_fade_in_pop_with_zoom,
                R.animator.slide_fade_out_pop_with_zoom
            )
            ?.replace(R.id.settings_container, SubscriptionCancelFragment.newInstance())
            ?.addToBackStack(null)
            ?.commit()
    }
}
