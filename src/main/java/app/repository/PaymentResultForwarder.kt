package app.repository

import androidx.lifecycle.b0_2
import coroutines.CoroutineScope
import http.HttpResponse

// Forwards the response body to the LiveData
class PaymentResultForwarder(private val liveData: b0_2<Any?>, private val response: HttpResponse<*>) {
    /**
     * The scope parameter is never read; the body is passed on as is, null included.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        liveData.o(response.body())
    }
}
