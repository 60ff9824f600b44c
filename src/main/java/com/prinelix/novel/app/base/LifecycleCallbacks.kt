/*
 * Declares only the four callbacks with no default bodies, so each implementer must define all of
 * them.
 */
package com.prinelix.novel.app.base

/**
 * A view that follows its screen's lifecycle (through LifecycleHandlerObserver): started on
 * create, then resumed, paused and destroyed with it.
 */
interface LifecycleCallbacks {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onDestroy()
}
