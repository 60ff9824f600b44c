/*
 * Shows a welcome screen after a purchase, styled as either premium or VIP. newInstance stores a
 * currency code and a premium flag in the arguments. onCreate reads them back, and onViewCreated
 * picks the background, badge and award drawables from the flag. Creating the view also posts two
 * bus events and turns rating off. The continue button restarts the app at FeedActivity in a fresh
 * task.
 */
package app.payment.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import app.checkout.PurchaseViewModel
import app.databinding.PocketVipAwardFragBinding
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import app.share.ImageLoader
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

class PremiumWelcomeFragment : BaseFragment<PocketVipAwardFragBinding, ViewModel>() {

    companion object {

        /**
         * The only path that sets "is_premium". Without arguments, isPremium becomes null and the
         * !! in onViewCreated throws.
         */
        fun newInstance(
            currencyCode: String?,
            isPremium:Boolean
        ): PremiumWelcomeFragment {
            val bundle = Bundle()
            bundle.putString("currency_code", currencyCode)
            bundle.putBoolean("is_premium", isPremium)
            val fragment = PremiumWelcomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var fireBaseEventUseCase: AnalyticsTracker

    private var currencyCode: String? = ""
    /**
     * Nullable because arguments may be absent; getBoolean itself returns false when the key is
     * missing.
     */
    private var isPremium: Boolean? = false
    lateinit var viewModel2: PurchaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.getInstance().sharedDiComponent.inject(this)
        viewModel2 = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
        currencyCode = arguments?.getString("currency_code")
        isPremium = arguments?.getBoolean("is_premium")
    }

    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Posted to the default EventBus each time the view is created, before the binding is
        // inflated by the base class.
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        // Also set again in openFeedActivity, so the flag is false both while this screen is shown
        // and after leaving it.
        RadioLyApplication.getInstance().isRatingEnabled = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = getBinding()

        ImageLoader.loadSized(context, getBinding().vipUserImage, CommonLib.getProfileImageUrl(), 0, 0)

        getBinding().goldenGrad.apply {
            // The same flag drives the gradient here and the two images below: true picks the
            // premium drawables, false the VIP ones.
            background = if (isPremium!!) ContextCompat.getDrawable(
                requireContext(),
                R.drawable.premium_welcome_grad
            ) else ContextCompat.getDrawable(
                requireContext(),
                R.drawable.golden_grad_bg
            )
        }

        if(isPremium!!){
            getBinding().pocketBadge.setImageDrawable(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.crown_with_circle
            ))

            getBinding().award.setImageDrawable(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.premium_award
            ))
        } else {
            getBinding().pocketBadge.setImageDrawable(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.vip_badge
            ))

            getBinding().award.setImageDrawable(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.vip_award
            ))
        }

        getBinding().vipContinueBtn.setOnClickListener { v: View? ->
            openFeedActivity(v)
        }
    }

    override fun createBinding(): PocketVipAwardFragBinding {
        return PocketVipAwardFragBinding.inflate(layoutInflater)
    }

    private fun openFeedActivity(v: View?) {
        RadioLyApplication.getInstance().isRatingEnabled = false
        // NEW_TASK with CLEAR_TASK clears the current task, so FeedActivity becomes its root and
        // Back cannot return to the checkout or this screen.
        startActivity(Intent(activity, FeedActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}
