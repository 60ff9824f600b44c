/*
 * Forwards lifecycle events of the given Lifecycle to a callbacks object, registering itself
 * during construction so callers need no separate addObserver call.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.prinelix.novel.app.base.LifecycleCallbacks as LifeCycleHandler

class LifecycleHandlerObserver(private val lifeCycleHandler: LifeCycleHandler, lifecycle: Lifecycle) :
    LifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // ON_CREATE is routed to the handler's onStart; there are no ON_START or ON_STOP handlers.
        lifeCycleHandler.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifeCycleHandler.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifeCycleHandler.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        lifeCycleHandler.onResume()
    }
}
