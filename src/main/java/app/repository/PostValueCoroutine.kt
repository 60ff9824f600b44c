package app.repository

import androidx.lifecycle.b0_2

import q20.y_2

/**
 * The safe cast turns a wrong type into null instead of throwing.
 */
inline fun <T: Any?> PostValueCoroutine(liveData: b0_2<T?>, result: y_2<*>) {
    liveData.o(result.a() as? T)
}
