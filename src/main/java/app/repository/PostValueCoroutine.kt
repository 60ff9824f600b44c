/*
 * Posts the response body to the LiveData, and a null body posts null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import retrofit2.Response

inline fun <T: Any?> PostValueCoroutine(liveData: MutableLiveData<T?>, result: Response<*>) {
    liveData.postValue(result.body() as? T)
}
