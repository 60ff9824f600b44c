/*
 * Shows a bottom sheet listing the sleep timer options held in the activity-scoped
 * SearchViewModel. onCreateView builds the adapter from those options, and onViewCreated attaches
 * it and marks the stored choice. Tapping an option stores its position in the view model, marks
 * it and closes the sheet.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.SleepTimerBinding
import com.prinelix.novel.app.mobile.adapters.SleepTimerAdapter
import app.viewmodel.SearchViewModel

/**
 * The selected timer option is stored in the activity-scoped SearchViewModel's
 * selectedSleepTimerIndex as an option index.
 */
class SleepTimerBottomSheet : BottomSheetDialogFragment(), SleepTimerAdapter.OnItemSelectedListener {

    private lateinit var userViewModel: SearchViewModel
    private lateinit var sleepTimerAdapter: SleepTimerAdapter
    private var binding: SleepTimerBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    val b get() = binding!!

    override fun onItemSelected(position: Int) {
        // The view model is scoped to the activity, so this index outlives the sheet and is
        // visible to other screens in the same activity.
        userViewModel.selectedSleepTimerIndex = position
        sleepTimerAdapter.setSelectedIndex(userViewModel.selectedSleepTimerIndex)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity means this reads the same SearchViewModel the activity and
        // its other fragments use.
        userViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SleepTimerBinding.inflateView(inflater, container, false)
        val options = userViewModel.sleepOptions
        // sleepOptions is treated as a list of Int without a check, so the adapter receives it
        // as-is.
        @Suppress("UNCHECKED_CAST")
        sleepTimerAdapter = SleepTimerAdapter(options as List<Int>, this)

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes later reads of b fail instead of reaching a destroyed
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.sleepTimerRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        b.sleepTimerRv.adapter = sleepTimerAdapter
        // Marks the previously chosen option; selectedSleepTimerIndex's current value is used as the
        // option index.
        sleepTimerAdapter.setSelectedIndex(userViewModel.selectedSleepTimerIndex)
    }

    companion object {
        fun newInstance() = SleepTimerBottomSheet()
    }

}
