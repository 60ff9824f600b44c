/*
 * Injects two dependencies into the revamped recharge sheet, a view-model factory and an analytics
 * tracker, each through its own static setter. The setters touch different fields, so they can be
 * called in either order and neither call undoes the other.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

import app.viewmodel.ViewModelFactory;

public abstract class WalletRechargeSheetRevampWiring {

    /**
     * Stores the factory in appViewModelFactory; setUseCase sets the tracker. Neither setter
     * checks its argument.
     */
    public static void setAppViewModelFactory(final WalletRechargeSheetRevamp instance, ViewModelFactory appViewModelFactory) {

        instance.appViewModelFactory = appViewModelFactory;

    }

    /**
     * Writes only the tracker field and leaves the factory set by the other setter as it is.
     */
    public static void setUseCase(final WalletRechargeSheetRevamp instance, AnalyticsTracker useCase) {

        instance.firebaseEventUseCase = useCase;

    }

}
