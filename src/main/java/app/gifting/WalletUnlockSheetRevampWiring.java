/*
 * Injects two dependencies into the revamped unlock sheet, a view-model factory and an analytics
 * tracker, through two independent static setters. Each writes its own field, so calling one never
 * clears what the other stored.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class WalletUnlockSheetRevampWiring {

    /**
     * Stores the factory in appViewModelFactory; the tracker is set separately through setUseCase
     * below.
     */
    public static void setAppViewModelFactory(final WalletUnlockSheetRevamp instance, ViewModelFactory appViewModelFactory) {

        instance.appViewModelFactory = appViewModelFactory;

    }

    /**
     * Writes only the tracker field; calling it again replaces the earlier tracker.
     */
    public static void setUseCase(final WalletUnlockSheetRevamp instance, AnalyticsTracker useCase) {

        instance.firebaseEventUseCase = useCase;

    }

}
