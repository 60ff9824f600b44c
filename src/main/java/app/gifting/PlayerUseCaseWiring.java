package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class PlayerUseCaseWiring {

    /**
     * Stores the factory in appViewModelFactory; setUseCase sets the tracker. Neither setter
     * checks its argument.
     */
    public static void setPlayerType(final WalletRechargeSheetRevamp $this, ViewModelFactory viewModeType) {

        $this.appViewModelFactory = viewModeType;

    }

    public static void setUseCase(final WalletRechargeSheetRevamp $this, AnalyticsTracker useCase) {

        $this.firebaseEventUseCase = useCase;

    }

}
