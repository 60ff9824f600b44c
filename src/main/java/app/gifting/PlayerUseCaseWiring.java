package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class PlayerUseCaseWiring {

    /**
     * Stores the factory in appViewModelFactory; setUseCase sets the tracker. Neither setter
     * checks its argument.
     */
    public static void setPlayerType(final WalletRechargeSheet2 $this, ViewModelFactory viewModeType) {

        $this.appViewModelFactory = viewModeType;

    }

    public static void setUseCase(final WalletRechargeSheet2 $this, AnalyticsTracker useCase) {

        $this.firebaseEventUseCase = useCase;

    }

}
