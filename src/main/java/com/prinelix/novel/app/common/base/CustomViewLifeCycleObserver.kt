/*
 * Forwards events from the given Lifecycle to a LifecycleCallbacks handler. It registers itself as
 * an observer as soon as it is built, so creating it is enough to start forwarding. Four events
 * are mapped; ON_START and ON_STOP are not observed.
 */
package com.prinelix.novel.app.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.prinelix.novel.app.base.LifecycleCallbacks as LifeCycleHandler

class CustomViewLifeCycleObserver(
    private val handler: LifeCycleHandler,
    lifecycle: Lifecycle
) : LifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // ON_CREATE is sent to the handler's onStart, not to a create callback.
        handler.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handler.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handler.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handler.onResume()
    }
}
