package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import app.ui.LiveDataUtils

class FalseSignalEmitter(private val liveData: b0_2<Boolean>) {
    /**
     * The message is ignored; every failure publishes false.
     */
    suspend operator fun invoke(message: String) {
        LiveDataUtils.emitValue(liveData, false)
    }
}
