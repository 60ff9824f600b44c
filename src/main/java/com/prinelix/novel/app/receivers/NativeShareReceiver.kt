package com.prinelix.novel.app.receivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.events.ShareEvent
import org.greenrobot.eventbus.EventBus

/**
 * Told by the share chooser (ShareHelper.startChooser) which app the user picked; the package is
 * posted as the share's platform.
 */
class NativeShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
        EventBus.getDefault().post(ShareEvent(chosen.packageName))
    }
}
