/*
 * Injects a view-model factory and an analytics tracker into MyStoreFragment2 by assigning its
 * fields directly; each setter touches one field, so they can be called in either order.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class ReaderWiring {

    public static void setAppViewModelFactory(final MyStoreFragment2 instance, ViewModelFactory appViewModelFactory) {

        instance.appViewModelFactory = appViewModelFactory;

    }

    public static void setUseCase(final MyStoreFragment2 instance, AnalyticsTracker useCase) {

        instance.useCase = useCase;

    }

}
