package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class ReaderWiring {

    /**
     * Stores the factory in appViewModelFactory; setUseCase writes the tracker into useCase.
     */
    public static void setMode(final MyStoreFragment2 $this, ViewModelFactory modeType) {

        $this.appViewModelFactory = modeType;

    }

    public static void setUseCase(final MyStoreFragment2 $this, AnalyticsTracker useCase) {

        $this.useCase = useCase;

    }

}
