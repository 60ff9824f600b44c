/*
 * An abstract holder of one static setter that gives a payment-failed sheet its analytics tracker
 * by writing the field directly.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class PaymentFailedSheetWiring {

    /**
     * Plain field assignment on the sheet; a later call overwrites the earlier tracker.
     */
    public static void setUseCase(final PaymentFailedSheet instance, AnalyticsTracker useCase) {

        instance.firebaseEventUseCase = useCase;

    }

}
