/*
 * Holds a loading flag that only setLoading can change; setLoading returns the event.
 */
package app.events

class LoadingEvent {
    var isLoading: Boolean = false
        private set

    fun setLoading(loading: Boolean) = apply { isLoading = loading }
}
