package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.shared.CommonLib

/**
 * Error callback for loading all plans. It clears [plansListingModelLiveData] and then records a
 * non-fatal in Crashlytics.
 */
internal class PlansFailureReporter(
    private val plansListingModelLiveData: MutableLiveData<com.prinelix.novel.app.payments.models.PaymentPlansModelWrapper?>,
) {

    /**
     * The error message is ignored; the recorded non-fatal carries only the endpoint name and the
     * wrapped user id.
     */
    suspend fun invoke(errorMessage: String?) {
        LiveDataUtils.setValue(plansListingModelLiveData, null)
        // Clearing runs before reporting, so observers see null even if recording throws.
        FirebaseCrashlytics.getInstance().recordException(GenericPaymentException("payment/get_all_plans failed for ${CommonLib.getUserIdWrapped()}"))
    }
}
