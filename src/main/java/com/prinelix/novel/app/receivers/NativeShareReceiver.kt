package com.prinelix.novel.app.receivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.prinelix.novel.app.RadioLyApplication

/**
 * Told by Android's share sheet (through ShareHelper's chooser IntentSender) which app the user
 * picked to share to.
 */
class NativeShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        RadioLyApplication.instance.appComponent.inject(this)
        val chosen: ComponentName? = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        Log.d("NativeShareReceiver", "shared to " + chosen?.packageName)
    }
}
