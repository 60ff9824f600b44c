/*
 * Handles a null book-list response by first clearing the live data through
 * LiveDataUtils.setValueOnMain, then recording a GenericPaymentException to Crashlytics.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

class BookListNullLogger<T>(private val liveData: MutableLiveData<T?>) {
    suspend operator fun invoke(input: String?) {
        LiveDataUtils.setValueOnMain(liveData, null)
        // The message carries the current user id from CommonLib.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(com.prinelix.novel.app.payments.exception.GenericPaymentException("content_api/book.get_list response null for ${com.prinelix.novel.app.shared.CommonLib.getUserId()}"))
    }
}
