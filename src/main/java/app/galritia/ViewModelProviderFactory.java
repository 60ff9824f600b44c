/*
 * Dagger factory that builds a new GalriTiaViewModel on every get() call, pulling one value from
 * each provider at that moment; nothing is cached between calls.
 */
package app.galritia;

import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;

import app.analytics2.StoryAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides a GalriTiaViewModel from the two providers.
 */
public final class ViewModelProviderFactory implements Factory<GalriTiaViewModel> {
    private final Provider useCaseProvider;
    private final Provider dataProvider;

    public ViewModelProviderFactory(Provider useCaseProvider, Provider dataProvider) {
        this.useCaseProvider = useCaseProvider;
        this.dataProvider = dataProvider;
    }

    public static ViewModelProviderFactory create(Provider useCaseProvider, Provider dataProvider) {
        return new ViewModelProviderFactory(useCaseProvider, dataProvider);
    }

    public static GalriTiaViewModel provideInstance(Provider useCaseProvider, Provider dataProvider) {
        // The raw providers are cast at call time: the first must yield a DefaultDataUseCase and
        // the second a StoryAnalyticsLogger, or a ClassCastException is thrown here.
        return new GalriTiaViewModel(((DefaultDataUseCase) useCaseProvider.get()), (StoryAnalyticsLogger) dataProvider.get());
    }

    @Override
    public GalriTiaViewModel get() {
        return provideInstance(useCaseProvider, dataProvider);
    }
}
