package app.repository

import androidx.lifecycle.b0_2
import app.ui.LiveDataUtils
import q20.y_2

class FreeTrialEmitter(private val liveData: b0_2) {

    /**
     * The response is ignored; reaching this point is treated as success and publishes true.
     */
    suspend fun start(response: y_2<*>) {
        LiveDataUtils.emitValue(liveData, true)
    }

}
