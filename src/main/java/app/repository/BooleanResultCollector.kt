package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

/**
 * Error callback that posts `false` to [pinStatusLiveData].
 */
internal class BooleanResultCollector(
    private val pinStatusLiveData: MutableLiveData<Boolean?>,
) {

    /**
     * Any error, including a null message, is reported as false, never as null.
     */
    suspend fun invoke(error: String?) {
        LiveDataUtils.postValue(pinStatusLiveData, false)
    }
}
