/*
 * Emits true to the LiveData through LiveDataUtils.emit each time start is called.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

class TrueEmitter(private val liveData: MutableLiveData<Any?>) {

    suspend fun start() {
        LiveDataUtils.emit(liveData, true)
    }

}
