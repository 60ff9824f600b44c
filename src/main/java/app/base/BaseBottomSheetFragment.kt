/*
 * Hosts a bottom sheet whose content is a view binding and whose ViewModel is created through an
 * injected factory. In onCreate the sheet style is applied and the ViewModel is resolved between
 * the onPreCreate and onPostCreate hooks. In onCreateDialog a show listener is attached that moves
 * the sheet to defaultState once the dialog appears. The binding lives only from onCreateView
 * until onDestroyView, and subclasses add behaviour through the empty pre and post hooks.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<B : ViewBinding, VM : ViewModel> :
    BottomSheetDialogFragment() {

    private var binding: B? = null
    /**
     * Must be assigned before onCreate runs whenever getViewModelClass returns a class; otherwise
     * initViewModel throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var viewModel: VM? = null
    private var fullHeight = false

    protected abstract fun createBinding(): B?
    protected abstract fun getViewModelClass(): Class<VM>?

    protected open val defaultState = BottomSheetBehavior.STATE_COLLAPSED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        // setStyle only takes effect if called before the dialog is built, so it sits in onCreate
        // ahead of onCreateDialog.
        setStyle(STYLE_NORMAL, com.prinelix.novel.R.style.BottomSheetStyle)
        initViewModel();
        onPostCreate()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The sheet's container view exists only once the dialog is shown, so the initial
            // state is applied from the show listener rather than here.
            it.setOnShowListener { di ->
                setupBottomSheet(it, this, di)
            }
        }
    }

    private fun setupBottomSheet(
        dialogInterface: Dialog,
        fragment: BaseBottomSheetFragment<B, VM>,
        di: DialogInterface
    ) {
        // A failed cast or a missing container view is caught and printed, leaving the sheet in
        // whatever state the behaviour already had.
        try {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val containerLayoutId = com.google.android.material.R.id.design_bottom_sheet
            val container = bottomSheetDialog.findViewById<FrameLayout>(containerLayoutId)
                    as FrameLayout

            val state = fragment.defaultState
            BottomSheetBehavior.from(container).state = state
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding()
        // Throws if createBinding returned null.
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        onPreViewCreated()
        onPostViewCreated()
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    protected fun getBinding() = binding!!
    protected fun getViewModel() = viewModel

    protected open fun isFullHeight() = fullHeight

    private fun initViewModel() {
        getViewModelClass()?.let {
            // When isFullHeight is true the ViewModel is scoped to the activity and shared with
            // it; otherwise it is scoped to this fragment and cleared with it.
            viewModel = if (isFullHeight())
                ViewModelProvider(requireActivity(), viewModelFactory).get(it)
            else ViewModelProvider(this, viewModelFactory).get(it)
        }
    }

    protected open fun onPreCreate() {

    }

    protected open fun onPostCreate() {

    }

    protected open fun onPreViewCreated() {

    }

    protected open fun onPostViewCreated() {


    }
}
