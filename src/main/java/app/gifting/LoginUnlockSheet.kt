/*
 * Shows a login prompt as a bottom sheet that the user cannot dismiss by tapping outside or
 * pressing back. It passes the confirm click, back-key release and dismissal on to a listener that
 * the caller sets on the instance returned by show(). Dependencies are injected in onPreCreate,
 * before any view setup runs. The listener is a plain field and is not stored in the arguments, so
 * a sheet the system recreates has no listener, and every callback then does nothing.
 */
package app.gifting

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetFragment
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.databinding.LoginUnlockSheetBinding
import app.events.ScreenOpenedEvent
import app.util.compareBundles as isSameArguments
import javax.inject.Inject
import app.listener.StatusListener
import org.greenrobot.eventbus.EventBus
import app.ui.OnClickCallback
import app.rewardedads.WalletViewModel

class LoginUnlockSheet : BaseBottomSheetFragment<LoginUnlockSheetBinding, WalletViewModel>(), StatusListener {

    /**
     * Each callback is called with ?., so events that arrive before setListener are dropped
     * without error.
     */
    private var listener: LoginUnlockListener? = null

    fun setListener(listener: LoginUnlockListener) {
        this.listener = listener
    }

    override val defaultState: Int = BottomSheetBehavior.STATE_EXPANDED
    override fun getViewModelClass(): Class<WalletViewModel> = WalletViewModel::class.java
    override fun createBinding(): LoginUnlockSheetBinding =  LoginUnlockSheetBinding.inflate(layoutInflater)

    @Inject lateinit var firebaseEventUseCase: AnalyticsTracker

    override fun onPreCreate() {
        super.onPreCreate()
        // Injection runs in onPreCreate so that firebaseEventUseCase is set before any later
        // lifecycle step could read it.
        RadioLyApplication.instance.component().inject(this)
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()

        // Because the sheet is not cancelable, outside taps and back do not close it; back reaches
        // the key listener below instead.
        isCancelable = false
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog, keyCode, event)
        }

        bindCloseButton()
    }

    private fun bindCloseButton() {
        // The sheet does not dismiss itself on confirm, so the listener decides whether it closes.
        getBinding().confirmButton.setOnClickListener(object : OnClickCallback() {
            override fun onDebouncedClick(v: View?) {
                listener?.onLoginClicked()
            }
        })
    }

    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) listener?.onBackPressed()
            // Returning true consumes back on both key down and key up; onBackPressed runs on key
            // up only.
            return true
        }
        // Keys other than back return false and get the dialog's default handling.
        return false
    }

    override fun onStatusChanged(position: Int) {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // ScreenOpenedEvent is posted on the default EventBus before the listener hears about the
        // dismissal.
        EventBus.getDefault().post(ScreenOpenedEvent())
        listener?.onDismiss()
    }

    interface LoginUnlockListener {
        fun onLoginClicked()
        /**
         * The empty default lets implementers leave out back handling.
         */
        fun onBackPressed() {}
        fun onDismiss()
    }

    companion object {
        fun show(fm: FragmentManager): LoginUnlockSheet {

            val arguments = bundleOf()

            // Reuse the sheet already added with the same arguments.
            val fragment = fm.findFragmentByTag("LoginUnlockSheet") as? LoginUnlockSheet
            // The arguments are always an empty bundle, so a sheet already added under this tag is
            // returned without a new transaction, and the caller must set the listener on it
            // again.
            if (fragment != null && isSameArguments(fm.findFragmentByTag("LoginUnlockSheet")?.arguments, arguments)) {
                return fm.findFragmentByTag("LoginUnlockSheet") as LoginUnlockSheet
            }

            val sheet = LoginUnlockSheet().apply {
                this.arguments = arguments
            }

            fm.beginTransaction().apply {
                add(sheet, "LoginUnlockSheet")
                // commit() only schedules the transaction, so a second show() before it runs will
                // not find this sheet by tag and adds another one.
                commit()
            }
            return sheet
        }
    }
}
