package app.galritia;

import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;

import analytics.AnalyticsTracker;

import factories.InstanceFactory;

import providers.InstanceProvider;

/**
 * Provides a GalriTiaViewModel from the two providers.
 */
public final class ViewModelProviderFactory implements InstanceFactory {
    private final InstanceProvider useCaseProvider;
    private final InstanceProvider dataProvider;

    public ViewModelProviderFactory(InstanceProvider useCaseProvider, InstanceProvider dataProvider) {
        this.useCaseProvider = useCaseProvider;
        this.dataProvider = dataProvider;
    }

    public static ViewModelProviderFactory create(InstanceProvider useCaseProvider, InstanceProvider dataProvider) {
        return new ViewModelProviderFactory(useCaseProvider, dataProvider);
    }

    public static GalriTiaViewModel provideInstance(InstanceProvider useCaseProvider, InstanceProvider dataProvider) {
        // The casts throw ClassCastException if the providers return other types.
        return new GalriTiaViewModel(((DefaultDataUseCase) useCaseProvider.get()), (AnalyticsTracker) dataProvider.get());
    }

    @Override
    public GalriTiaViewModel get() {
        return provideInstance(useCaseProvider, dataProvider);
    }
}
