/*
 * An abstract holder of one static setter that hands the unlock sheet its analytics tracker by
 * assigning the field directly.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class WalletUnlockSheetWiring {

    /**
     * Writes firebaseEventUseCase on the unlock sheet with no validation.
     */
    public static void setUseCase(final WalletUnlockSheet instance, AnalyticsTracker useCase) {

        instance.firebaseEventUseCase = useCase;

    }

}
