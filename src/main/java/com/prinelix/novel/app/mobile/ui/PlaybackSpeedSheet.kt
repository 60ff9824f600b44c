/*
 * Shows the available playback speeds in a bottom sheet and lets the user pick one. The speed list
 * and the chosen index live in a view model shared with the hosting activity. That view model is
 * fetched in onCreate, and onCreateView then builds the adapter from its speed list. A tap stores
 * the new index, logs a click event named after the speed, moves the highlight and closes the
 * sheet.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.mobile.adapters.SpeedAdapter
import app.databinding.PlaybackSpeedControlsFragmentBinding
import app.viewmodel.SearchViewModel

class PlaybackSpeedSheet : BottomSheetDialogFragment(), SpeedAdapter.OnSpeedSelectedListener{

    /**
     * Scoped to the hosting activity, so the chosen index outlives this sheet and is what the next
     * sheet reads back when it builds its view.
     */
    private lateinit var userViewModel: SearchViewModel
    private var binding: PlaybackSpeedControlsFragmentBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView has inflated the binding.
     */
    fun getBinding(): PlaybackSpeedControlsFragmentBinding {
        return binding!!
    }
    private lateinit var playBackSpeedAdapter: SpeedAdapter

    /**
     * Called by the adapter with the tapped row's position. The index is stored before the bounds
     * check, so it is saved even when no event is logged.
     */
    override fun onSpeedSelected(position: Int) {
        userViewModel.selectedSpeedIndex = position
        val speedOptions = userViewModel.speedOptions
        if (!speedOptions.isNullOrEmpty() && userViewModel.speedOptions.size >= position) {

            val actualSpeed = userViewModel.speedOptions[position]
            // The event name carries the speed value, so a speed of 1.5 gives "speed_changed_1.5".
            userViewModel.fireBaseEventUseCase.trackViewClickFull("", "", "speed_changed_$actualSpeed", "button", "player", "", "", "", "")
        }
        playBackSpeedAdapter.setSelectedIndex(userViewModel.selectedSpeedIndex)
        dismiss()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = PlaybackSpeedControlsFragmentBinding.inflate(inflater, container, false)
        // The shared list is cast to List<Float>, and the adapter shows those values in list
        // order.
        @Suppress("UNCHECKED_CAST")
        playBackSpeedAdapter = SpeedAdapter(userViewModel.speedOptions as List<Float>, this)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().playbackSpeedRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        getBinding().playbackSpeedRv.adapter = playBackSpeedAdapter

        // Restores the highlight from the shared index each time the view is built, so a reopened
        // sheet marks the earlier choice.
        playBackSpeedAdapter.setSelectedIndex(userViewModel.selectedSpeedIndex)

    }


    companion object {

        /**
         * Takes no arguments because all state comes from the activity-scoped view model.
         */
        fun newInstance(): PlaybackSpeedSheet {

            return PlaybackSpeedSheet()
        }
    }

}
