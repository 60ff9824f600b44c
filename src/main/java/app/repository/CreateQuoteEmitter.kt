/*
 * Turns a generic API response into a quote for a LiveData. The result is cast to
 * CreateQuoteModel. When the response or its result is null, a GenericPaymentException naming the
 * user is recorded to Crashlytics and null is posted.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.payments.models.CreateQuoteModel
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.CoroutineScope

class CreateQuoteEmitter(
    private val response: BaseResponse<*>?,
    private val liveData: MutableLiveData<Any?>,
) {

    suspend fun start(scope: CoroutineScope) {
        // The cast is unchecked, so a non-null result of any other type throws a
        // ClassCastException instead of yielding null.
        val quote: CreateQuoteModel? =
            response?.getResult()?.let { response.getResult() as CreateQuoteModel } ?: run {
                FirebaseCrashlytics.getInstance().recordException(
                    GenericPaymentException(
                        "content_api/book.get_list response null for ${
                            CommonLib.getUserId()
                        }"
                    )
                )

                null
            }

        // Observers see null whenever no quote came back.
        liveData.postValue(quote)
    }

}
