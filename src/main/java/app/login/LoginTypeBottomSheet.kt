/*
 * Bottom sheet that offers one way to continue signing in, chosen by loginType. The secondary
 * constructor packs the type and the email into arguments, and the properties read them back from
 * there on each access, so the values survive recreation through the empty constructor. Only the
 * email button or the Google account row is shown, to match the type. Choosing it dismisses the
 * sheet and starts WalkthroughActivity with the matching LOGIN_EXTRA_TYPE.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.AlreadyExistingAccountSheetBinding
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity
import app.share.show
class LoginTypeBottomSheet() : BottomSheetDialogFragment() {

    constructor(loginType: LoginType, email: String?) : this() {
        arguments = Bundle().apply { putSerializable("login_type", loginType); putString("email", email) }
    }

    /**
     * requireArguments throws if the sheet was created without the secondary constructor's
     * arguments; the cast also expects a LoginType to be stored under login_type.
     */
    private val loginType: LoginType
        get() = requireArguments().getSerializable("login_type") as LoginType
    private val email: String?
        get() = requireArguments().getString("email")
    private var _binding: AlreadyExistingAccountSheetBinding? = null
    val binding get() = _binding!!

    companion object

    private fun setupClickListeners() {
        // The confirm button only closes the sheet, whatever the type.
        binding.confirmButton.setOnClickListener { onCloseClicked(it) }
        // Only the view for the current type is shown and given a click handler.
        when (loginType) {
            LoginType.EMAIL -> {
                binding.cancelButton.show()
                binding.cancelButton.setOnClickListener { onEmailClicked(it) }
            }
            LoginType.GOOGLE -> {
                binding.accountLayout.show()
                binding.accountLayout.setOnClickListener { onGoogleClicked(it) }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    private fun onEmailClicked(view: View) {
        this.dismiss()
        val intent =  Intent(view.context, WalkthroughActivity::class.java)
        intent.putExtra("LOGIN_EXTRA_TYPE", "email")
        // Only this path passes the email along; the Google path sends the type alone.
        intent.putExtra("EMAIL_EXTRA", email)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun onGoogleClicked(view: View) {
        this.dismiss()
        val intent = Intent(view.context, WalkthroughActivity::class.java)
        intent.putExtra("LOGIN_EXTRA_TYPE", "google")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AlreadyExistingAccountSheetBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }
}
