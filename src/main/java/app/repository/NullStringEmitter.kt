/*
 * Posts null to a string LiveData on each call, whatever brandId is passed.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

class NullStringEmitter constructor(
    private val liveData: MutableLiveData<in String?>
) : suspend (String?) -> Unit {
    override suspend operator fun invoke(brandId: String?) {
        liveData.postValue(null)
    }
}
