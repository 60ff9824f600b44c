/*
 * Posts null to a LiveData of any value type on every call, whatever brandId is given.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

class NullValueEmitter constructor(
    private val liveData: MutableLiveData<Any?>
) : suspend (String?) -> Unit {
    override suspend operator fun invoke(brandId: String?) {
        liveData.postValue(null)
    }
}
