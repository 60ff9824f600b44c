/*
 * Emits false to the given LiveData through LiveDataUtils on every call, whatever the message
 * holds.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

class FalseSignalEmitter(private val liveData: MutableLiveData<Boolean>) {
    suspend operator fun invoke(message: String) {
        LiveDataUtils.emitValue(liveData, false)
    }
}
