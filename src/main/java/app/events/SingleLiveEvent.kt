/*
 * Makes a LiveData hand each set value to an observer at most once: setValue raises a pending
 * flag, and each wrapped observer atomically clears it before forwarding the value.
 */
package app.events

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    companion object

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registering several observers is allowed, but only the first wrapper to win the
        // compareAndSet receives each value; the rest skip it.
        if (hasObservers()) {
            Log.d(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Deliver a value only once after each setValue call
        super.observe(owner, ObserverWrapper<T> { t ->
            if (pending.compareAndSet(true, false)) observer.onChanged(t)
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be raised before super.setValue dispatches, or the wrappers would drop
        // this value.
        pending.set(true)
        super.setValue(t)
    }

    private class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
