package app.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Small helpers for ensuring MutableLiveData exists and executing updates on the
 * Main thread via coroutines.
 */
fun <T> MutableLiveData<T>?.ensureMutableLiveData(): MutableLiveData<T> = this ?: MutableLiveData()

// Safely set a value only if this LiveData is actually a MutableLiveData; off the main thread it is
// posted, as setValue would throw there.
fun <T> LiveData<T>.setValueIfMutable(value: T?) {
    val target = this as? MutableLiveData<T?> ?: return
    if (Looper.myLooper() == Looper.getMainLooper()) target.value = value else target.postValue(value)
}

fun <T> LiveData<T>.setValueSafely(value: T?) = setValueIfMutable(value)

/**
 * Main-safe LiveData setter.
 */
suspend fun <T> MutableLiveData<T>.setValueOnMain(value: T?) = withContext(Dispatchers.Main) {
    // Suspends the caller until the update has run on the main thread.
    (this@setValueOnMain as MutableLiveData<T?>).value = value
}

/**
 * Runs on the main thread, like setValueOnMain.
 */
suspend fun <T> MutableLiveData<T>.postValueOnMain(value: T?) = withContext(Dispatchers.Main) {
    (this@postValueOnMain as MutableLiveData<T?>).postValue(value)
}

/**
 * The helpers above in the form that callers use: LiveDataUtils.name(liveData, value). The suspending
 * names set the value on the main thread; the others set it where the caller runs on the main
 * thread and post it elsewhere.
 */
object LiveDataUtils {
    @JvmStatic
    fun <T> asLiveData(liveData: MutableLiveData<T>?) = liveData.ensureMutableLiveData()

    @JvmStatic
    fun <T> setValue(liveData: LiveData<T>, value: T?) = liveData.setValueIfMutable(value)

    @JvmStatic
    fun <T> setValueSafely(liveData: LiveData<T>, value: T?) = liveData.setValueIfMutable(value)

    @JvmStatic
    fun <T> postValue(liveData: LiveData<T>, value: T?) {
        (liveData as? MutableLiveData<T?>)?.postValue(value)
    }

    suspend fun <T> setValueOnMain(liveData: MutableLiveData<T>, value: T?) = liveData.setValueOnMain(value)
    suspend fun <T> setValueSuspend(liveData: MutableLiveData<T>, value: T?) = liveData.setValueOnMain(value)
    suspend fun <T> updateValue(liveData: MutableLiveData<T>, value: T?) = liveData.setValueOnMain(value)
    suspend fun <T> updateLiveData(liveData: MutableLiveData<T>, value: T?) = liveData.setValueOnMain(value)
    suspend fun <T> emitValue(liveData: MutableLiveData<T>, value: T?) = liveData.setValueOnMain(value)
    suspend fun <T> emit(liveData: MutableLiveData<T>, value: T?) = liveData.setValueOnMain(value)
    suspend fun <T> publishValue(liveData: MutableLiveData<T>, value: T?) = liveData.setValueOnMain(value)
    suspend fun <T> postSuspend(liveData: MutableLiveData<T>, value: T?) = liveData.postValueOnMain(value)
}
