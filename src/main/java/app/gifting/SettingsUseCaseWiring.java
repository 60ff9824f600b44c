package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class SettingsUseCaseWiring {

    /**
     * Writes firebaseEventUseCase on the unlock sheet with no validation.
     */
    public static void setUseCase(final WalletUnlockSheet $this, AnalyticsTracker useCase) {

        $this.firebaseEventUseCase = useCase;

    }

}
