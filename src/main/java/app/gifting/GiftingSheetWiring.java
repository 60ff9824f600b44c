/*
 * An abstract holder of one static setter that gives a gifting sheet its analytics tracker;
 * calling it again replaces the earlier tracker.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class GiftingSheetWiring {

    /**
     * This sheet keeps its tracker in useCase, not in firebaseEventUseCase.
     */
    public static void setUseCase(final GiftingSheet instance, AnalyticsTracker useCase) {

        instance.useCase = useCase;

    }
}
