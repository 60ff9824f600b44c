/*
 * Shows a bottom sheet after a wallet payment and can unlock episodes with the new coins.
 * onPostCreate reads the amount, show id, episode count and message from the arguments.
 * onPreViewCreated then fills the texts and, when both unlock values are present, requests a coin
 * deduction. onDeductResponse records the result, and onDismiss reports it to the listener. The
 * factory both builds the sheet and shows it.
 */
package app.payment.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import app.databinding.SheetWalletRechargedBinding
import app.events.CheckoutEvent
import app.rewardedads.WalletViewModel
import app.share.isNullOrBlank as isEmptyText
import com.prinelix.novel.PaymentSuccessMessage
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import payment.RechargedSheetListener

class PaymentSuccessSheet : BaseBottomSheetFragment<SheetWalletRechargedBinding, WalletViewModel>() {

    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker

    private var successMessage: PaymentSuccessMessage? = null
    private lateinit var amount: String
    private var listener: RechargedSheetListener? = null
    private var showId: String? = null
    /**
     * Stays null when the argument key is absent, which skips the unlock.
     */
    private var episodeCountToUnlock: Int? = null
    /**
     * Becomes true only when a deduction response has status 1; it is false if no unlock ran, if
     * none has answered yet, or if it failed.
     */
    private var isSuccessful = false

    override fun getViewModelClass(): Class<WalletViewModel>? {
        return WalletViewModel::class.java
    }

    override fun createBinding(): SheetWalletRechargedBinding {
        return SheetWalletRechargedBinding.inflate(layoutInflater)
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Fills the @Inject fields that onPreViewCreated and onPrimaryCtaClicked use.
        RadioLyApplication.getInstance().appComponent().inject(this)
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // Defaults to "0" when the argument is missing.
        amount = requireArguments().getString("arg_amount", "0")
        showId = requireArguments().getString("arg_show_id_to_unlock")
        successMessage = requireArguments().getParcelable<PaymentSuccessMessage>("success_message")
        // getInt would return 0 for a missing key, so the key is checked to keep null apart from
        // zero.
        if (requireArguments().containsKey("arg_episode_count_to_unlock")) {
            episodeCountToUnlock = requireArguments().getInt("arg_episode_count_to_unlock")
        }
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()
        firebaseEventUseCase.trackScreenView("payment_successful_screen")
        getBinding().button.setOnClickListener { onPrimaryCtaClicked(it) }

        // The fallback text uses only the integer part of the amount: "49.99" is split on "." and
        // gives "49 Coins Added Successfully".
        if (successMessage?.heading.isEmptyText() &&
            (successMessage?.highlightedText == null || successMessage?.highlightedText.isNullOrEmpty())
        ) {
            getBinding().message.text = "${ amount.split(".").get(0)} Coins Added Successfully"
            getBinding().title.text =
                "Your payment was successful, ${amount.split(".").get(0)} coins has been added to your wallet"
        } else {
            getBinding().message.text = successMessage?.heading
            getBinding().title.text = successMessage?.highlightedText
        }

        // The unlock runs only when both values arrived in the arguments, and it starts only once
        // per sheet, even if the view is created again.
        if (!showId.isNullOrEmpty() && episodeCountToUnlock != null &&
            !requireArguments().getBoolean("arg_unlock_requested")
        ) {
            requireArguments().putBoolean("arg_unlock_requested", true)
            // The request carries the show id, episode count, a fixed true flag and the launch
            // config value, which may be null; onDeductResponse receives the result.
            RadioLyApplication.getInstance().walletUseCase().deductCoinsWithCallback(
                DeductCoinRequest(
                    showId!!,
                    episodeCountToUnlock!!, true,
                    AnalyticsConfig.launchConfig?.isEligibleBulkUnlockReduce
                )
            ) { onDeductResponse(it) }
        }
    }

    fun setListener(listener: RechargedSheetListener) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss, including before any deduction response, in which case false is
        // reported.
        listener?.onRecharged(isSuccessful)
    }

    private fun onPrimaryCtaClicked(view: View) {
        // CheckoutEvent is posted only when the CTA has a non-empty action URL, with "" as the
        // tracked event name if none is set; the sheet is dismissed either way.
        if (!this.successMessage?.primaryCta?.actionUrl.isNullOrEmpty()) {
            firebaseEventUseCase.trackEmptyEvent(
                successMessage?.primaryCta?.viewIdEvent ?: "",
                "view_type" to successMessage?.primaryCta?.text
            )
            EventBus.getDefault().post(CheckoutEvent(successMessage?.primaryCta?.actionUrl!!))
        }
        this.dismiss()
    }

    private fun onDeductResponse(it: BaseResponse<*>?) {
        // A null response counts as failure, and any message the server sends is shown as a toast.
        isSuccessful = it != null && it.status == 1
        it?.message?.let { message -> CommonLib.showToast(message) }
    }

    companion object {
        @JvmStatic
        fun show(
            amount: String,
            showId: String?,
            episodeCountToUnlock: Int?,
            successMessage: PaymentSuccessMessage?,
            fragmentManager: FragmentManager,
        ): PaymentSuccessSheet {
            // Delegates to newInstance, which also shows the sheet.
            return newInstance(amount,showId,episodeCountToUnlock,successMessage,fragmentManager)
        }

        fun newInstance(
            amount: String,
            showId: String?,
            episodeCountToUnlock: Int?,
            successMessage: PaymentSuccessMessage?,
            fragmentManager: FragmentManager
        ): PaymentSuccessSheet {
            val instance = PaymentSuccessSheet()
            val args = Bundle()
            args.putString("arg_amount", amount)
            args.putString("arg_show_id_to_unlock", showId)
            args.putParcelable("success_message", successMessage)
            // The count is left out when it is null, so onPostCreate keeps its field null and no
            // unlock runs.
            if (episodeCountToUnlock != null) {
                args.putInt("arg_episode_count_to_unlock", episodeCountToUnlock)
            }
            instance.setArguments(args)
            // Shown right away under a fixed tag, so the caller gets back a sheet that is already
            // being shown.
            instance.show(fragmentManager, "WalletRechargedSheet")
            return instance
        }
    }
}
