/*
 * Shows a bottom sheet grid of share targets for a story or a book. onCreate takes activity-scoped
 * view models and reads the serialized models and source from the arguments. onViewCreated builds
 * option labels from a fixed list of apps that are installed, always appends Copy Link and More,
 * and hands them to ShareSheetAdapter with this sheet as its listener. When the adapter reports
 * completion, onShareCompleted signals the explore view model for the invite source and closes the
 * sheet.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookModel

import app.databinding.UniversalShareSheetBinding
import app.decoration.GridSpacingDecoration
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel

class ShareStorySheet : BottomSheetDialogFragment(), ShareSheetAdapter.ShareSheetActionListener {

    /**
     * model, storyModel and bookModel are filled from the arguments in onCreate and passed
     * unchanged to the adapter; each is null when its key is absent.
     */
    private var model: StoryModel? = null
    private var storyModel: StoryModel? = null
    private var bookModel: BookModel? = null
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other fragments
     * of that activity see.
     */
    private lateinit var exploreViewModel: ExploreViewModel

    lateinit var sharedViewModel: SearchViewModel
    private var source: String? = null

    /**
     * Does nothing when no dialog has been created; it is called from onDestroyView as well.
     */
    fun dismissProgress() {
        progressDialog?.cancel()
    }

    private var progressDialog: ProgressDialog? = null

    /**
     * Does a linear scan over the package manager's installed applications and compares package
     * names exactly; it returns false when none match.
     */
    fun isAppInstalled(context: Context, target: String): Boolean {
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == target) {
                return true
            }
        }
        return false
    }

    /**
     * Posts true to the explore view model only when the sheet was opened with source "invite";
     * every completion dismisses the sheet.
     */
    override fun onShareCompleted() {
        if (source == "invite")
            exploreViewModel.getPdEvents().postValue(true)

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exploreViewModel = ViewModelProvider(requireActivity()).get(ExploreViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
        // A missing key gives null through the nullable cast, while a value of another type throws
        // ClassCastException.
        model = arguments?.getSerializable("model") as StoryModel?
        storyModel = arguments?.getSerializable("story_model") as StoryModel?
        bookModel = arguments?.getSerializable("book_model") as BookModel?
        source = arguments?.getString("source")
        progressDialog = ProgressDialog(activity)
    }

    private var _binding: UniversalShareSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = UniversalShareSheetBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    /**
     * The progress dialog is cancelled before the binding is cleared, so neither outlives the
     * view.
     */
    override fun onDestroyView() {
        dismissProgress()
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels follow this list's order, not the order of the when branches. For example, with
        // WhatsApp and Messenger installed the options are WhatsApp, Messenger, Copy Link, More;
        // with none installed only Copy Link and More remain.
        val packages = listOf(
            "com.facebook.katana",
            "com.whatsapp",
            "com.instagram.android",
            "com.facebook.orca"
        )
        val shareTextOptions = ArrayList<String>()
        packages.forEach {
            if (isAppInstalled(requireActivity(), it)) {
                when (it) {
                    "com.whatsapp" -> {
                        shareTextOptions.add("WhatsApp")
                    }

                    "com.instagram.android" -> {
                        shareTextOptions.add("Instagram")
                    }

                    "com.facebook.katana" -> {
                        shareTextOptions.add("Facebook")
                    }

                    "com.facebook.orca" -> {
                        shareTextOptions.add("Messenger")
                    }
                }
            }
        }
        shareTextOptions.add("Copy Link")
        shareTextOptions.add("More")

        val adapter = ShareSheetAdapter(
            requireActivity(),
            shareTextOptions,
            model,
            storyModel,
            bookModel,
            this
        )
        binding.shareAppRv.apply {
            // The grid uses four columns, matching the span count given to the spacing decoration.
            layoutManager = GridLayoutManager(activity, 4)
            addItemDecoration(GridSpacingDecoration(4, CommonLib.dpToPx(24f).toInt(), true))
        }

        binding.shareAppRv.adapter = adapter
    }

    companion object {
        /**
         * storyCurrentIndex is stored under story_model and read back into storyModel; the keys
         * must match the ones onCreate reads.
         */
        fun newInstance(
            storyModel: StoryModel?,
            storyCurrentIndex: StoryModel?,
            bookModel: BookModel?,
            source: String,
        ): ShareStorySheet {
            val bundle = Bundle()
            bundle.putSerializable("model", storyModel)
            bundle.putSerializable("story_model", storyCurrentIndex)
            bundle.putSerializable("book_model", bookModel)
            bundle.putString("source", source)
            val fragment = ShareStorySheet()
            fragment.arguments = bundle
            return fragment
        }
    }
}
