/*
 * Sets false on a Boolean live data through LiveDataUtils.setValueOnMain rather than calling
 * postValue directly.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

class FalseResultSender(private val liveData: MutableLiveData<Boolean>) {
    suspend operator fun invoke(input: String?) {
        LiveDataUtils.setValueOnMain(liveData, java.lang.Boolean.FALSE)
    }
}
