/*
 * Reacts to a book list call that produced no body: it clears the shared LiveData to null, then
 * records a non-fatal Crashlytics exception whose message carries CommonLib.getUserId().
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils.emitValue

class BookListEmptyReporter constructor(
    private val liveData: MutableLiveData<Any?>
) : suspend (String?) -> Unit {
    override suspend operator fun invoke(brandId: String?) {
        emitValue(liveData, null)
        FirebaseCrashlytics.getInstance().recordException(
            GenericPaymentException("content_api/book.get_list response null for ${CommonLib.getUserId()}")
        )
    }
}
