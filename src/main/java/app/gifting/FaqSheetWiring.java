/*
 * An abstract holder of one static setter that hands a FAQ sheet its analytics tracker by writing
 * the field directly.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class FaqSheetWiring {

    /**
     * Sets firebaseEventUseCase on the sheet; a null tracker is stored as is.
     */
    public static void setUseCase(final FaqSheet instance, AnalyticsTracker useCase) {

        instance.firebaseEventUseCase = useCase;
    }

}
