/*
 * Shows a bottom sheet with the creatorNote text from the activity-scoped CreatorNoteViewModel.
 * The user's choice is reported back by writing to that ViewModel's LiveData fields before the
 * sheet dismisses. Remove writes an empty string to deleteLiveData, confirm writes the current
 * creatorNote to it, and change sets postLiveData to true.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ScheduledDetailDialogBinding
import app.viewmodel.CreatorNoteViewModel

class UploadOptionsSheet : BottomSheetDialogFragment() {

    private lateinit var uploadViewModel: CreatorNoteViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws
     * IllegalStateException outside it.
     */
    private var binding: ScheduledDetailDialogBinding? = null

    fun getBinding(): ScheduledDetailDialogBinding = checkNotNull(binding)

    private fun onCloseClicked(view: View) { dismiss() }
    /**
     * Observers of deleteLiveData tell remove from confirm by the value, an empty string versus
     * the note text; click handlers run on the main thread, as setting value requires.
     */
    private fun onClearClicked(view: View) { uploadViewModel.deleteLiveData.value = ""; dismiss() }
    private fun onFlagClicked(view: View) { uploadViewModel.postLiveData.value = true; dismiss() }
    private fun onApplyClicked(view: View) { uploadViewModel.deleteLiveData.value = uploadViewModel.creatorNote; dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadViewModel = ViewModelProvider(requireActivity())[CreatorNoteViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScheduledDetailDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = getBinding()
        views.sheetBackButton.setOnClickListener { onCloseClicked(it) }
        // Only a non-null, non-empty note replaces the layout's default text.
        if (uploadViewModel.creatorNote != null && !TextUtils.isEmpty(uploadViewModel.creatorNote)) {
            views.scheduleTimeTv.setText(uploadViewModel.creatorNote)
        }
        views.remove.setOnClickListener { onClearClicked(it) }
        views.changeScheduledTime.setOnClickListener { onFlagClicked(it) }
        views.confirmScheduledDownload.setOnClickListener { onApplyClicked(it) }
    }

    companion object {
        /**
         * Passes an empty arguments bundle, since the sheet reads all its state from the
         * ViewModel.
         */
        fun newInstance() = UploadOptionsSheet().apply { arguments = Bundle() }
    }
}
