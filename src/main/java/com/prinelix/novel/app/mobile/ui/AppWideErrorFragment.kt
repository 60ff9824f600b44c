/*
 * Shows a static app-wide error screen: the fragment shares the activity's ExploreViewModel, posts
 * a ScreenOpenedEvent each time its view is built, and ignores mini player changes.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.R
import org.greenrobot.eventbus.EventBus

class AppWideErrorFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Scoped to the activity, so this fragment gets the same ExploreViewModel instance as the
        // activity's other fragments. Both fields are set before super.onCreate, so they are in
        // place when BaseFragment.onCreate runs.
        exploreViewModel = ViewModelProviders.of(activity).get(
            ExploreViewModel::class.java
        )
        sourceName = "33"
        super.onCreate(savedInstanceState)
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().post(ScreenOpenedEvent())
        return inflater.inflate(R.layout.app_wide_error_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun newInstance(): AppWideErrorFragment {
            return AppWideErrorFragment()
        }
    }


}
