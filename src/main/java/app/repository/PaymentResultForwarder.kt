/*
 * Posts the body of a response captured at construction; postValue lets this run off the main
 * thread, and a missing body posts null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response as HttpResponse

// Forwards the response body to the LiveData
class PaymentResultForwarder(private val liveData: b0_2<Any?>, private val response: HttpResponse<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        liveData.postValue(response.body())
    }
}
