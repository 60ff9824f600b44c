/*
 * An abstract holder of one static setter that gives the recharge sheet its analytics tracker with
 * a single direct field write.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class WalletRechargeSheetWiring {

    /**
     * Sets the recharge sheet's tracker field exactly as passed, including null.
     */
    public static void setUseCase(final WalletRechargeSheet instance, AnalyticsTracker useCase) {

        instance.firebaseEventUseCase = useCase;

    }
}
