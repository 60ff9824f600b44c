/*
 * Shows a bottom sheet listing FAQ entries from a parcelable passed in its arguments. The sheet
 * opens expanded and cannot be cancelled. newInstance puts the model into a bundle under
 * "faq_info_model" and shows the sheet, and onPostCreate reads it back under the same key. faqInfo
 * must be set before setupFaqList binds the title and adapter. The close button and a back-key
 * release both call the optional listener, and the sheet never dismisses itself. Any dismissal
 * posts a ScreenOpenedEvent on the default EventBus.
 */
package app.gifting

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import app.databinding.SheetFaqBinding
import app.events.ScreenOpenedEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.mobile.adapters.FaqAdapter
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.rewardedads.WalletViewModel
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class FaqSheet : BaseBottomSheetFragment<SheetFaqBinding, WalletViewModel>(){

    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker

    private var faqInfo: BaseResponse.FaqInfo? = null
    private var listener: FaqListener? = null
    private lateinit var faqAdapter : FaqAdapter

    override fun getViewModelClass() = WalletViewModel::class.java
    override val defaultState: Int = STATE_EXPANDED


    override fun onPreCreate() {
        super.onPreCreate()
        // Fills the @Inject fields from the application component; reading firebaseEventUseCase
        // before this line would throw, since it is lateinit.
        RadioLyApplication.instance.appComponent().inject(this)

    }

    override fun onPostCreate() {
        super.onPostCreate()
        // The key must match the one used in newInstance; a mismatch leaves faqInfo null, and the
        // list stays empty.
        faqInfo = requireArguments().getParcelable("faq_info_model")
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()
        // Because the sheet is not cancelable, back presses and outside taps no longer dismiss it,
        // so the key listener below is the only back handling.
        isCancelable = false
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener onKeyBack(dialog, keyCode, event)
        }
        setupFaqList()
    }

    override fun createBinding() = SheetFaqBinding.inflate(layoutInflater)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whatever caused it.
        EventBus.getDefault().post(ScreenOpenedEvent())
    }


    private fun setupFaqList() {
        getBinding().closeButton.setOnClickListener {
            onCloseClicked(it)
        }
        // Only a non-empty list fills the title and adapter; with no info or an empty list the
        // sheet keeps its layout defaults. A non-null faqInfo whose faqList is null counts as empty.
        if (faqInfo != null && (faqInfo?.faqList?.size ?: 0) > 0) {
            getBinding().titleText.text = faqInfo?.faqHeader
            // The non-null assertion holds because the condition above already required a size
            // greater than zero.
            faqAdapter = FaqAdapter(requireActivity(), faqInfo?.faqList!!)
            getBinding().faqList.adapter = faqAdapter
        }
    }

    /**
     * The listener lives only in this field and is not in the arguments, so a recreated instance
     * has none, and close and back then do nothing.
     */
    fun setListener(listener: FaqListener) {
        this.listener = listener
    }

    private fun onCloseClicked(view: View) {
        if (listener != null) {
            listener!!.run()
        }
    }

    // The sheet is not cancelable, so releasing the back key is consumed and reported to the listener
    private fun onKeyBack(dialog: DialogInterface, keyCode: Int, event: KeyEvent) : Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener!!.run()
            }
            // A back release is consumed even when no listener is set; the back key-down and other
            // keys return false.
            return true
        }

        return false
    }

    companion object {

        /**
         * faqInfoModel may be null; the sheet then shows its layout defaults. The sheet is shown
         * before it is returned, so the caller sets the listener afterwards.
         */
        fun newInstance(fm: FragmentManager, faqInfoModel: BaseResponse.FaqInfo?): FaqSheet {
            val fullscreenSheet = FaqSheet()
            val args = Bundle()
            args.putParcelable("faq_info_model", faqInfoModel)
            fullscreenSheet.arguments = args
            fullscreenSheet.show(fm, "FAQSheet")
            return fullscreenSheet
        }

    }




}
