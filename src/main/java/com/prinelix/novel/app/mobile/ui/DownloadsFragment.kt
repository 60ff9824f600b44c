/*
 * Shows two download preferences as switches, one for downloading over mobile data and one for
 * showing the latest episode, each backed by a flag in CommonLib. Tapping a row toggles its
 * switch, and each switch change writes its flag and logs an analytics event through
 * sessionUseCase.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DownloadPreferencesBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenNameEvent
import com.prinelix.novel.app.shared.CommonLib
import org.greenrobot.eventbus.EventBus

class DownloadsFragment : BaseFragment() {
    private var _binding: DownloadPreferencesBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {

        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        sourceName = "44"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Posted each time the view is created.
        EventBus.getDefault().post(ScreenNameEvent("Downloads"))
        _binding = DownloadPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row toggles its own switch.
        binding.secondRow.setOnClickListener {
            this.binding.latestEpisodeSwitch.toggle()
        }

        binding.onlyWifiPrefs.setOnClickListener {
            this.binding.onlyWifiSwitch.toggle()
        }
        // The switches are flipped to match the stored flags before the change listeners are
        // attached, so this startup state is neither written back nor logged.
        if(CommonLib.isDownloadOverMobileData) {
            binding.onlyWifiSwitch.toggle()
        }
        if(CommonLib.isLatestEpisodeShow) {
            binding.latestEpisodeSwitch.toggle()
        }
        // From here on every change, whether from a row tap or the switch itself, updates the flag
        // and logs isChecked as "true" or "false".
        binding.onlyWifiSwitch.setOnCheckedChangeListener { _, isChecked ->
            CommonLib.isDownloadOverMobileData = isChecked
            sessionUseCase.logEvent("downloads", "over_mobile", isChecked.toString())
        }
        binding.latestEpisodeSwitch.setOnCheckedChangeListener { _, isChecked ->
            CommonLib.isLatestEpisodeShow = isChecked
            sessionUseCase.logEvent("downloads", "latest_episode", isChecked.toString())
        }
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {
    }

    companion object {
        fun newInstance(): DownloadsFragment {
            return DownloadsFragment()
        }
    }
}
