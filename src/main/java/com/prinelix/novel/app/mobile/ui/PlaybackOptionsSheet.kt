/*
 * Shows a bottom sheet with two rows for playback speed and sleep timer, labelled from the
 * selection indices held in the activity-scoped SearchViewModel. This sheet only reads those
 * indices. Tapping a row dismisses the sheet, logs a click through fireBaseEventUseCase, and posts
 * an EventBus event asking for the matching controls to open.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.AudioPlayerControlsBinding
import events.OpenPlaybackSpeedControlsEvent
import events.OpenSleepTimerControlsEvent
import app.viewmodel.SearchViewModel
import org.greenrobot.eventbus.EventBus

class PlaybackOptionsSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreate, which runs before onViewCreated reads the indices.
     */
    private lateinit var userViewModel: SearchViewModel
    private lateinit var binding: AudioPlayerControlsBinding

    /**
     * Dismisses first, then tracks the click, then posts the event.
     */
    private fun onPlaybackSpeedClicked(view: View) {
        dismiss()
        userViewModel.fireBaseEventUseCase.trackViewClickFull("", "", "playback_speed", "button", "playback_speed", "", "", "", "")
        EventBus.getDefault().post(OpenPlaybackSpeedControlsEvent(true))
    }

    private fun onSleepTimerClicked(view: View) {
        dismiss()
        userViewModel.fireBaseEventUseCase.trackViewClickFull("", "", "sleep_timer", "button", "sleep_timer", "", "", "", "")
        EventBus.getDefault().post(OpenSleepTimerControlsEvent(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AudioPlayerControlsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding
        // Index 3 shows "Normal"; any other index formats its speedOptions entry with an x, so an
        // entry of 1.5 shows "1.5x". The index must lie within speedOptions or the lookup throws.
        if (userViewModel.selectedSpeedIndex == 3) views.selectedSpped.text = "Normal"
        else views.selectedSpped.text = "${userViewModel.speedOptions[userViewModel.selectedSpeedIndex]}x"
        // Index 0 shows "Off"; any other index shows its sleepOptions entry, so an entry of 30
        // reads "30 Minutes".
        if (userViewModel.selectedSleepTimerIndex == 0) views.selectedSleepTimer.text = "Off"
        else views.selectedSleepTimer.text = "${userViewModel.sleepOptions[userViewModel.selectedSleepTimerIndex]} Minutes"
        views.playbackSpeedControl.setOnClickListener { onPlaybackSpeedClicked(it) }
        views.sleepControls.setOnClickListener { onSleepTimerClicked(it) }
    }

    companion object companion {
        fun newInstance() = PlaybackOptionsSheet()
    }
}
