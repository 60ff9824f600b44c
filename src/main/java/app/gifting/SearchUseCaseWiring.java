package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class SearchUseCaseWiring {

    /**
     * This sheet keeps its tracker in useCase, not in firebaseEventUseCase.
     */
    public static void setUseCase(final GiftingSheet $this, AnalyticsTracker useCase) {

        $this.useCase = useCase;

    }
}
