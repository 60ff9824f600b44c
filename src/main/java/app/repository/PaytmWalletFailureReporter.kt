package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletResponseBody
import com.prinelix.novel.app.shared.CommonLib

/**
 * Error callback for the wallet transaction. It records a [PaytmPaymentsFailedException]
 * non-fatal in Crashlytics and then sets `null` on [paytmWalletPaymentStatusLiveData].
 */
internal class PaytmWalletFailureReporter(
    private val paytmWalletPaymentStatusLiveData: MutableLiveData<PaytmProcessTransactionWalletResponseBody?>,
) {

    /**
     * Recording the non-fatal comes before clearing, and the error message itself is not included
     * in it.
     */
    suspend fun invoke(error: String?) {
        FirebaseCrashlytics.getInstance()
            .recordException(PaytmPaymentsFailedException("theia/api/v1/processTransaction WALLET failed for ${CommonLib.getUserIdWrapped()}"))
        // Null tells observers the wallet transaction failed; no partial body is kept.
        LiveDataUtils.setValue(paytmWalletPaymentStatusLiveData, null)
    }
}
