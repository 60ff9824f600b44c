/*
 * Preview-and-post screen for a quote image. Its input comes through the activity-scoped
 * BundleViewModel under ARGS_QUOTE_UPLOAD_FRAGMENT, not through fragment arguments, and carries a
 * bitmap, a local file path and a show id. The view shows the bitmap as a screen-width square. For
 * a logged-in user, Upload shows a blocking progress dialog, passes the path to
 * SearchViewModel.uploadQuote and closes the dialog once the returned LiveData emits. The player
 * is hidden while the view exists.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.databinding.PostQuoteFragmentBinding
import app.events.LabelledValueDetails
import app.events.OpenFragmentEvent
import app.events.PlayerVisibilityEvent
import app.viewmodel.SearchViewModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.QuoteUploadModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import bundle.BundleViewModel

class QuoteUploadFragment : Fragment() {
    private var selectedBitmap: Bitmap? = null
    private var localPath: String? = null
    lateinit var bundleViewModel: BundleViewModel
    lateinit var userViewModel: SearchViewModel
    private var uploadDialog: ProgressDialog? = null
    private var binding: PostQuoteFragmentBinding? = null
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    private var showId: String? = ""
    fun getBinding() = binding!!

    /**
     * Makes the view a square as wide as the screen; the cast requires the view's parent to be a
     * LinearLayout.
     */
    fun adjustImageSize(view: View) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.height = CommonLib.getScreenWidthPixels(activity)
        params.width = CommonLib.getScreenWidthPixels(activity)
        view.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance.sharedDiComponent.inject(this)
        bundleViewModel = ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)
        // Anything stored under the key that is not Args is ignored, which leaves the bitmap and
        // path null and showId empty.
        bundleViewModel.get(ARGS_QUOTE_UPLOAD_FRAGMENT).also { it ->
            if (it is Args) {
                selectedBitmap = it.bitmap
                localPath = it.localPath
                showId = it.showId
            }
        }
        userViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        // Created once per fragment and reused for every upload tap.
        uploadDialog = ProgressDialog(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PostQuoteFragmentBinding.inflate(inflater, container, false)
        // Hides the player while this screen's view exists; onDestroyView shows it again.
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        adjustImageSize(getBinding().selectedQuoteImage)
        // Without a bitmap the image view keeps its layout content but is still sized as a square.
        if (selectedBitmap != null) {
            getBinding().selectedQuoteImage.setImageBitmap(selectedBitmap)
        }
        getBinding().upload.setOnClickListener {
            if (CommonLib.isLoggedIn()) {
                showUploadDialog()
                val userId = CommonLib.getUid()
                // The model carries the user and the show id; the image itself is sent by its
                // localPath.
                val model = QuoteUploadModel(userId, showId!!, "")
                // The observer reacts to any emission without inspecting it: it closes the dialog
                // and posts LabelledValueDetails for the current user.
                userViewModel.uploadQuote(model, localPath).observe(viewLifecycleOwner) {
                    dismissUploadDialog()
                    EventBus.getDefault().post(LabelledValueDetails(CommonLib.getUid(), true, ""))
                }
                fireBaseEventUseCase.trackQuotePosted("floating_button")
            } else {
                // Logged-out users get an OpenFragmentEvent instead of an upload.
                EventBus.getDefault().post(OpenFragmentEvent(""))
            }
        }

        getBinding().backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun dismissUploadDialog() {
        uploadDialog?.let { dialog ->
            dialog.cancel()
        }
    }

    fun showUploadDialog() {
        uploadDialog?.let { dialog ->
            dialog.setMessage("Uploading")
            // The dialog cannot be cancelled, so the user waits until the upload observer closes
            // it.
            dialog.setCancelable(false)
            dialog.show()
        }
    }


    companion object {
        const val ARGS_QUOTE_UPLOAD_FRAGMENT = "ARGS_QUOTE_UPLOAD_FRAGMENT"

        data class Args(val bitmap: Bitmap?, val localPath: String?, val showId: String?) {
            /**
             * Wraps the args in a one-entry map keyed by ARGS_QUOTE_UPLOAD_FRAGMENT, the same key
             * onCreate reads back.
             */
            fun toMap() = mapOf(ARGS_QUOTE_UPLOAD_FRAGMENT to this)
        }

        /**
         * Takes no parameters; callers supply the Args through BundleViewModel instead.
         */
        fun newInstance() = QuoteUploadFragment()
    }

}
