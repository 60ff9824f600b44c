package app.viewmodel;

import analytics2.ScreenEventTracker;

import app.analytics3.PaymentAnalyticsTracker;
import app.analytics3.PaymentAnalyticsTracker2;
import app.payments.PaymentRepositoryFacade;

import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;

/**
 * Each method sets one public field on LibraryViewModel. The method names do not match the types
 * they carry.
 */
public abstract class DashboardViewModelInjector {

    public static void injectDataSource(LibraryViewModel viewModel,
                                         ScreenEventTracker bingersAnalyticWrapper) {
        // injectDataSource actually sets the screen analytics tracker.
        viewModel.bingersAnalyticWrapper = bingersAnalyticWrapper;
    }

    public static void injectNetwork(LibraryViewModel viewModel,
                                      PaymentAnalyticsTracker paymentAnalyticsWrapper) {
        // injectNetwork stores a payment analytics tracker in checkoutOptionsAnalyticsWrapper.
        viewModel.checkoutOptionsAnalyticsWrapper = paymentAnalyticsWrapper;
    }

    public static void injectUseCase(LibraryViewModel viewModel,
                                      DefaultDataUseCase genericUseCase) {
        viewModel.genericUseCase = genericUseCase;
    }

    public static void injectAnalytics(LibraryViewModel viewModel,
                                        PaymentAnalyticsTracker2 paymentStatusAnalyticsWrapper) {
        viewModel.paymentStatusAnalyticsWrapper = paymentStatusAnalyticsWrapper;
    }

    public static void injectPreferences(LibraryViewModel viewModel,
                                          PaymentRepositoryFacade paymentUseCase) {
        // injectPreferences actually sets the payment repository facade.
        viewModel.paymentUseCase = paymentUseCase;
    }
}
