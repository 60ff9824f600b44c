/*
 * Hosts a dialog whose content is a view binding and whose ViewModel comes from the app's
 * ViewModelFactory. The ViewModel is created in onCreate between the onPreCreate and onPostCreate
 * hooks. In onStart the window is stretched to full screen with a transparent background, so the
 * binding's layout controls what is visible. show skips the transaction when the FragmentManager
 * can no longer commit and reports a non-fatal exception to Crashlytics instead.
 */
package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.viewmodel.ViewModelFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseDialogFragment<B : ViewBinding, VM : ViewModel> : DialogFragment() {

    private var binding: B? = null
    lateinit var appViewModelFactory: ViewModelFactory
    /**
     * Left uninitialized when getViewModelClass returns null, so reading it in that case throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: VM
    protected abstract fun createBinding(): B?
    protected abstract fun getViewModelClass(): Class<VM>?

    private var cancelable = true
    private var fullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        initViewModel();
        onPostCreate()
    }

    private fun initViewModel() {
        if (getViewModelClass() == null) return
        // isFullScreen true scopes the ViewModel to the activity so it outlives the dialog; false
        // scopes it to this fragment.
        viewModel = if (isFullScreen())
            ViewModelProvider(requireActivity(), appViewModelFactory).get(getViewModelClass()!!)
        else ViewModelProvider(this, appViewModelFactory).get(getViewModelClass()!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding()
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog's window exists only after the dialog has been
        // created.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here so an override of isDialogCancelable is read once the view exists.
        isCancelable = isDialogCancelable()
        onPreViewCreated()
        onPostViewViewCreated()
    }

    protected fun getBinding() = binding!!

    protected open fun onPreViewCreated() {

    }

    protected open fun isDialogCancelable() = cancelable

    protected open fun isFullScreen() = fullScreen

    protected open fun onPreCreate() {

    }

    protected open fun onPostViewViewCreated() {

    }

    protected open fun onPostCreate() {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing after state is saved or after the manager is destroyed would throw
        // IllegalStateException; for a destroyed manager the message ends with "because activity
        // is destroyed".
        if (manager.isDestroyed || manager.isStateSaved) {
            val reason = when {
                manager.isDestroyed -> "because activity is destroyed"
                manager.isStateSaved -> "because fragment manager state is already saved"
                else -> ""
            }
            FirebaseCrashlytics.getInstance().recordException(Exception("Can't perform commit for showing $tag $reason"))
        } else {
            super.show(manager, tag)
        }
    }
}
