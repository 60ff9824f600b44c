/*
 * On a debounced click, stores the token as the application's deviceToken and then posts a UiState
 * carrying a new WriterWebFragment on the default EventBus; the token is set before the post.
 */
package com.prinelix.novel.app.mobile.ui

import android.view.View
import events.UiState
import app.ui.OnClickCallback
import com.prinelix.novel.app.RadioLyApplication
import org.greenrobot.eventbus.EventBus

class TagClickListener (private val token: String?)  : OnClickCallback() {
    override fun onDebouncedClick(v: View?) {
        RadioLyApplication.deviceToken = token
        EventBus.getDefault().post(UiState(WriterWebFragment.newInstance(WriterWebFragment.buildWriterUrl(true))))
    }
}
