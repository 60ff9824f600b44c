package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import app.ui.LiveDataUtils

/**
 * Always publishes true; takes no input and performs no check.
 */
class TrueEmitter(private val liveData: b0_2<Any?>) {

    suspend fun start() {
        LiveDataUtils.emit(liveData, true)
    }

}
