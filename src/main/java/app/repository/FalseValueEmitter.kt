/*
 * Posts false to a Boolean LiveData on each call, whatever brandId is passed.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

class FalseValueEmitter constructor(
    private val liveData: MutableLiveData<Boolean>
) : suspend (String?) -> Unit {
    override suspend operator fun invoke(brandId: String?) {
        liveData.postValue(false)
    }
}
