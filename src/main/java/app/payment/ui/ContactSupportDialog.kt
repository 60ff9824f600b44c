/*
 * Shows a bottom sheet with one email-support control. Tapping it opens a mail composer through an
 * ACTION_VIEW mailto intent and then closes the sheet. The sheet needs no view model, so
 * getViewModelClass returns null.
 */
package app.payment.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.base.BaseBottomSheetFragment
import app.databinding.ContactSupportBinding
import com.prinelix.novel.app.shared.CommonLib

class ContactSupportDialog : BaseBottomSheetFragment<ContactSupportBinding, ViewModel>() {
    protected override fun createBinding(): ContactSupportBinding {
        return ContactSupportBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().emailSupport.setOnClickListener { v: View -> sendSupportEmail(v) }
    }

    /**
     * If no activity can handle the mailto intent, startActivity throws and a toast is shown
     * instead. In both cases the sheet is dismissed afterwards.
     */
    private fun sendSupportEmail(v: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("mailto:?to=help@support.example")
            startActivity(intent)
        } catch (e: Exception) {
            CommonLib.showToast("Something went wrong. Please try again later.")
        }

        dismiss()
    }

    protected override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

    companion object {
        fun create(): ContactSupportDialog {
            return ContactSupportDialog()
        }
    }
}
