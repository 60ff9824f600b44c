package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import app.ui.LiveDataUtils

/**
 * On failure, clears the LiveData via
 * `LiveDataUtils.updateValue(liveData, null)`.
 */
internal class EmptyEmitter(
    private val liveData: b0_2,
) {
    suspend fun invokeOnString(s: String) {
        // The failure text s is ignored, and only the cleared value reaches observers.
        LiveDataUtils.updateValue(liveData, null)
    }
}
