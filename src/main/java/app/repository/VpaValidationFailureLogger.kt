/*
 * Records a non-fatal Crashlytics exception when VPA validation fails, with a message naming the
 * validate endpoint and the user id from CommonLib; it posts nothing to any LiveData.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.PaytmPaymentsFailedException
import com.prinelix.novel.app.shared.CommonLib

class VpaValidationFailureLogger : suspend (String?) -> Unit {
    override suspend operator fun invoke(brandId: String?) {
        FirebaseCrashlytics.getInstance()
            .recordException(
                PaytmPaymentsFailedException(
                    "theia/api/v1/vpa/validate failed for ${CommonLib.getUserId()}"
                )
            )
    }
}
