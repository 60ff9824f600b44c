/*
 * Holds one nullable value whose setter locks on the holder. postValue sends the write to
 * TaskManager's executor, so it takes effect later on another thread.
 */
package core.utils

import com.moengage.core.internal.executor.TaskManager

class ThreadSafeHolder<T>(
    value: T?
) {
    // Only writes are synchronized.
    var value = value
        set(value) {
            synchronized(this) {
                field = value
            }
        }

    fun postValue(value: T?) {
        TaskManager.executor().execute {
            this.value = value
        }
    }
}
