package com.prinelix.novel.app.mobile.ui

import android.view.View
import events.UiState
import app.ui.OnClickCallback
import com.prinelix.novel.app.RadioLyApplication
import org.greenrobot.eventbus.EventBus as c_2

class TagClickListener (private val token: String?)  : OnClickCallback() {
    override fun onDebouncedClick(v: View?) {
        // Set on the application before WriterWebFragment is created; a null token is stored as
        // null.
        RadioLyApplication.deviceToken = token
        c_2.getDefault().post(UiState(WriterWebFragment.newInstance(WriterWebFragment.buildWriterUrl(true))))
    }
}
