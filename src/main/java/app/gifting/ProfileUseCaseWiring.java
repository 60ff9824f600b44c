package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class ProfileUseCaseWiring {

    /**
     * Stores the factory in appViewModelFactory; the tracker is set separately through setUseCase
     * below.
     */
    public static void setProfileType(final WalletUnlockSheetRevamp $this, ViewModelFactory modelFactory) {

        $this.appViewModelFactory = modelFactory;

    }

    public static void setUseCase(final WalletUnlockSheetRevamp $this, AnalyticsTracker useCase) {

        $this.firebaseEventUseCase = useCase;

    }

}
