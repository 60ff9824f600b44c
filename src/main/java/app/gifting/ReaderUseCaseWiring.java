package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class ReaderUseCaseWiring {

    /**
     * Writes firebaseEventUseCase as given; nothing is validated or copied first.
     */
    public static void setUseCase(final MyStoreFragment $this, AnalyticsTracker useCase) {

        $this.firebaseEventUseCase = useCase;

    }

}
