/*
 * Delivers the quote result captured at construction to liveData, or records an error in
 * Crashlytics and emits null when that result is missing.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.payments.models.CreateQuoteModel
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.CoroutineScope

/**
 * CreateQuoteLambda — передаёт CreateQuoteModel из BaseResponse<*> в liveData;
 * при пустом результате отправляет ошибку в Crashlytics и передаёт null.
 */
internal class CreateQuoteLambda(
    private val response: BaseResponse<CreateQuoteModel>?,
    private val liveData: MutableLiveData<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null response and a null result both lead to the error branch; the scope argument is
        // never used.
        val result = response?.getResult()
        if (result != null) {
            liveData.postValue(result)
        } else {
            // The recorded message carries the current user id, so failures can be matched to a
            // user.
            FirebaseCrashlytics.getInstance().recordException(
                GenericPaymentException(
                    "content_api/book.get_list response null for ${CommonLib.getUserId()}"
                )
            )
            // Null is posted after logging so observers still receive a value instead of waiting.
            liveData.postValue(null)
        }
    }
}
