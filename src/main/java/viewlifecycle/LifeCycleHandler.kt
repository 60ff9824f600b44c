package viewlifecycle

/** A view that follows its screen's lifecycle through CustomViewLifeCycleObserver. */
interface LifeCycleHandler {
    fun onCreate()

    fun onDestroy()

    fun onPause()

    fun onResume()
}
