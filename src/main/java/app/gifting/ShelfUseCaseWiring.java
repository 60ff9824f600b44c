package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class ShelfUseCaseWiring {

    /**
     * Sets firebaseEventUseCase on the sheet; a null tracker is stored as is.
     */
    public static void setUseCase(final FaqSheet $this, AnalyticsTracker useCase) {

        $this.firebaseEventUseCase = useCase;
    }

}
