/*
 * Posts the response body, cast unchecked to T, to the LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import retrofit2.Response

inline fun <T> PostResultCoroutine(result: Response<*>, liveData: MutableLiveData<T?>) {
    liveData.postValue(result.body() as T?)
}
