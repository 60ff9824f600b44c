/*
 * Shows four notification preference switches and loads their state from stored CommonLib flags.
 * Every later change is written back to CommonLib and reported through
 * sessionUseCase.trackPreferenceChange. onCreateView inflates the binding and announces the screen
 * name over EventBus. onViewCreated wires the row taps, applies the stored state, and only then
 * attaches the change listeners. The binding getter force-unwraps _binding, so reading binding
 * before onCreateView throws.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prinelix.novel.app.shared.CommonLib
import app.databinding.NotificationPreferScreenBinding
import org.greenrobot.eventbus.EventBus
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenNameEvent

class NotificationSettingsFragment : BaseFragment() {

    private var _binding: NotificationPreferScreenBinding? = null
    val binding: NotificationPreferScreenBinding
        get() = _binding!!

    companion object {
        fun create() = NotificationSettingsFragment()
    }

    /**
     * The empty body means mini player crossing events cause no action on this screen.
     */
    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned ahead of super.onCreate so that the value is already set when the base class's
        // onCreate runs.
        this.sourceName = "45"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationPreferScreenBinding.inflate(inflater, container, false)
        EventBus.getDefault().post(ScreenNameEvent("Notifications"))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping a row, or the root frame in the case of the push switch, flips the matching
        // switch. That flip then runs the switch's change listener set up below.
        binding.smsRow.setOnClickListener { binding.smsSwitch.toggle() }
        binding.callRow.setOnClickListener { binding.callSwitch.toggle() }
        binding.rootFrame.setOnClickListener { binding.pushSwitch.toggle() }
        binding.emailRow.setOnClickListener { binding.emailSwitch.toggle() }

        // Stored flags are applied with toggle() before any change listener exists, so this
        // initial sync neither writes back to CommonLib nor sends a tracking event. Each true flag
        // inverts the switch's state as inflated from the layout.
        if (CommonLib.isNotificationShowRecommendation()) {
            binding.smsSwitch.toggle()
        }
        if (CommonLib.isNotificationActivityOnShow()) {
            binding.emailSwitch.toggle()
        }
        if (CommonLib.isNotificationCommentRepliesOn()) {
            binding.pushSwitch.toggle()
        }
        if (CommonLib.isNotificationSubscribedShow()) {
            binding.callSwitch.toggle()
        }
        // Each listener stores the new value and reports it with the page name notification, an
        // action key per preference, and the checked state as the text true or false.
        binding.smsSwitch.setOnCheckedChangeListener { _, isChecked ->
            CommonLib.setNotificationShowRecommendation(isChecked)
            sessionUseCase.trackPreferenceChange(
                pageName = "notification",
                action = "show_recommendation",
                changeInto = isChecked.toString()
            )
        }

        binding.callSwitch.setOnCheckedChangeListener { _, isChecked ->
            CommonLib.setNotificationSubscribedShow(isChecked)
            sessionUseCase.trackPreferenceChange(
                pageName = "notification",
                action = "subscribe_activity",
                changeInto = isChecked.toString()
            )
        }
        binding.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            CommonLib.setNotificationCommentReplies(isChecked)
            sessionUseCase.trackPreferenceChange(
                pageName = "notification",
                action = "comment_replies",
                changeInto = isChecked.toString()
            )
        }
        binding.emailSwitch.setOnCheckedChangeListener { _, isChecked ->
            CommonLib.setNotificationActivityOnShow(isChecked)
            sessionUseCase.trackPreferenceChange(
                pageName = "notification",
                action = "show_activity",
                changeInto = isChecked.toString()
            )
        }
    }
}
