package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.session.SessionManager
import app.viewmodel.ViewModelFactory

/**
 * Base fragment for view binding and ViewModel lifecycle management.
 *
 * Override these hooks to customize behavior:
 * - Scope: isActivityScoped()
 * - Lifecycle hooks: onPreCreate(), onPostCreate(), onPreCreateView(), onFirstViewCreated(), onAfterViewCreated()
 */
abstract class BaseFragment<B : ViewBinding, VM : ViewModel> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, unless isRetainBinding() keeps it
     * across view recreation.
     */
    private var binding: B? = null
    /**
     * Tracks whether onFirstViewCreated has run; only consulted when the binding is retained.
     */
    private var hasInitialized = false

    /**
     * Must be assigned before onCreate, since initViewModel reads it there whenever a ViewModel
     * class is given.
     */
    lateinit var appViewModelFactory: ViewModelFactory

    protected lateinit var viewModel: VM

    private fun initViewModel() {
        // With no ViewModel class, viewModel stays uninitialized and any access throws.
        if (getViewModelClass() == null) return
        val vmClass = getViewModelClass()!!
        viewModel = if (isActivityScoped()) {
            // Activity scope shares one instance with the activity and every fragment that asks
            // for the same class there.
            ViewModelProvider(requireActivity(), appViewModelFactory).get(vmClass)
        } else {
            ViewModelProvider(this, appViewModelFactory).get(vmClass)
        }
    }

    /**
     * Create the binding instance for this fragment.
     */
    protected abstract fun createBinding(): B

    /**
     * Return the ViewModel class for this fragment. Return null if no ViewModel needed.
     */
    protected abstract fun getViewModelClass(): Class<VM>?

    /**
     * Whether the ViewModel is scoped to the hosting activity instead of this fragment (default: false).
     */
    protected open fun isActivityScoped(): Boolean = false

    /**
     * Throws if called before onCreateView or after the view is destroyed without retention.
     */
    protected fun getBinding(): B = binding!!

    protected fun getBindingOrNull(): B? = binding

    protected fun hasBinding(): Boolean = binding != null

    /**
     * Called in onCreate before the ViewModel is created.
     */
    protected open fun onPreCreate() {}

    /**
     * Called in onCreate after the ViewModel is created.
     */
    protected open fun onPostCreate() {}

    /**
     * Called in onCreateView before the binding is created.
     */
    protected open fun onPreCreateView() {}

    /**
     * Called when the view is created; only once if the binding is retained.
     * Use to set up views, observers, click listeners, etc.
     */
    protected open fun onFirstViewCreated() {}

    /**
     * Called on every view creation, after onFirstViewCreated.
     */
    protected open fun onAfterViewCreated() {}

    /**
     * Called after binding is created and assigned.
     */
    open fun onBindingReady() {}

    /**
     * Whether the binding is kept when the view is destroyed.
     * Default: false.
     */
    protected open fun isRetainBinding(): Boolean = false

    /**
     * Called when the fragment is being destroyed. Use for cleanup logic.
     */
    protected open fun onPreDestroy() {}

    /**
     * Called when view is being destroyed. Use for view-specific cleanup.
     */
    protected open fun onPreDestroyView() {}

    /**
     * Order matters: onPreCreate runs before viewModel exists, onPostCreate may use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        initViewModel()
        onPostCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onPreCreateView()
        // A retained binding is reused instead of being recreated
        if (binding == null) {
            binding = createBinding()
        }
        onBindingReady()
        // Returns the same root view when the binding is retained.
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A retained binding keeps its views, so one-time setup runs only on the first view
        // creation; otherwise it runs every time.
        if (!hasInitialized && isRetainBinding()) {
            hasInitialized = true
            onFirstViewCreated()
        } else if (!isRetainBinding()) {
            onFirstViewCreated()
        }

        onAfterViewCreated()
    }

    override fun onDestroyView() {
        onPreDestroyView()
        // Only nullify binding if we're not retaining it across view recreation
        if (!isRetainBinding()) {
            // Dropping the binding here lets the old view hierarchy be collected while the
            // fragment lives on.
            binding = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        onPreDestroy()
        super.onDestroy()
        // Runs after super.onDestroy, so the session ends only once the fragment is fully torn
        // down.
        SessionManager.getInstance().endSession()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so startSession may run many times for one endSession.
        SessionManager.getInstance().startSession(requireContext())
    }
}
