package app.repository

import androidx.lifecycle.b0_2
import app.ui.LiveDataUtils
import http.HttpResponse

class TrueSignalEmitter(private val liveData: b0_2<Boolean>) {
    /**
     * The response is ignored; true is published whatever it holds.
     */
    suspend operator fun invoke(response: HttpResponse<*>) {
        LiveDataUtils.updateValue(liveData,true)
    }
}
